/*
 * Turns each event from the view model into a UI effect: dialog flags change, the back stack
 * moves, or a snackbar appears. The caller owns both dialog flags and this class only writes them,
 * so the screen recomposes when they change. The NameTaken text is the fixed string given to the
 * constructor.
 */
package com.mivono.redgaugerise.ui.share

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import kotlinx.coroutines.flow.FlowCollector

/** セーブ確定／保存／エラーといった UI イベントを受けてそれぞれ処理する。 */
internal class ImportShareEventCollector(
    private val navigator: NavHostController,
    private val snackbarState: SnackbarHostState,
    private val nameTakenText: String,
    private val showSaveDialog: MutableState<Boolean>,
    private val showBuildSavedOffer: MutableState<Boolean>,
) : FlowCollector<ImportShareEvent> {
    override suspend fun emit(value: ImportShareEvent) {
        when (value) {
            /** 保存した。保存ダイアログを閉じて前の画面へ戻る。 */
            is ImportShareEvent.Saved -> {
                showSaveDialog.value = false
                navigator.popBackStack()
            }

            /** ビルドを保存した。保存ダイアログを閉じ、ビルド保存の案内ダイアログを開く。 */
            is ImportShareEvent.BuildSaved -> {
                showSaveDialog.value = false
                showBuildSavedOffer.value = true
            }

            is ImportShareEvent.Navigate -> {
                showSaveDialog.value = false
                // The save dialog is closed before navigating, so it is not still open if the user
                // comes back to this screen.
                navigator.navigate(value.route)
            }

            /** 閉じる操作がされた。前の画面へ戻る。 */
            is ImportShareEvent.Dismissed -> {
                // The dialog flags are left as they are because this screen is popped from the
                // back stack.
                navigator.popBackStack()
            }

            /** 同名のものが既にある。保存ダイアログは閉じずにスナックバーで知らせる。 */
            is ImportShareEvent.NameTaken -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so the next
                // event is not handled until then.
                snackbarState.showSnackbar(nameTakenText)
            }

            /** エラーをスナックバーでユーザーへ示し、この画面に残る。 */
            is ImportShareEvent.ShowError -> {
                snackbarState.showSnackbar(value.error.message)
            }
        }
    }
}
