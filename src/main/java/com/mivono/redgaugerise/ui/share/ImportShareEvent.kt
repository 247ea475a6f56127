package com.mivono.redgaugerise.ui.share

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.ui.navigation.Route

/** ViewModel から取り込み画面へ送るイベント。 */
sealed interface ImportShareEvent {
    /** 保存した。保存ダイアログを閉じて前の画面へ戻る。 */
    data object Saved : ImportShareEvent

    /** ビルドを保存した。保存ダイアログを閉じ、ビルド保存の案内ダイアログを開く。 */
    data object BuildSaved : ImportShareEvent

    /** 同名のものが既にある。保存ダイアログは閉じずにスナックバーで知らせる。 */
    data class NameTaken(
        val name: String,
    ) : ImportShareEvent

    /** 閉じる操作がされた。前の画面へ戻る。 */
    data object Dismissed : ImportShareEvent

    /** 別の画面へ移る（「検索で調整」から検索タブへ）。 */
    data class Navigate(
        val route: Route,
    ) : ImportShareEvent

    /** エラーをスナックバーでユーザーへ示し、この画面に残る。 */
    data class ShowError(
        val error: AppError,
    ) : ImportShareEvent
}
