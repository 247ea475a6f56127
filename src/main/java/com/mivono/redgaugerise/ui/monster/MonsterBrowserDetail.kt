/*
 * Shows a read-only detail screen for one monster, looked up by the name that the route view model
 * holds. That name keys three lookups on the browser view model: the monster, its hitzones and its
 * weaknesses. The threshold values are read straight from the view model. A scaffold puts the
 * localized name in the top bar, or the raw name when the lookup returns null, and the back action
 * pops the navigation stack. The body is a scrolling column with an optional fight note, a hitzone
 * table that is always present, and optional status-weakness rows.
 */
package com.mivono.redgaugerise.ui.monster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Monster
import com.mivono.redgaugerise.model.MonsterWeakness
import com.mivono.redgaugerise.ui.components.ElementIcon
import com.mivono.redgaugerise.ui.components.HitzoneTable
import com.mivono.redgaugerise.ui.components.StarRating
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

/** 怪兽详情页：拆点 + 异常 + 攻击注解（只读）。 */
@Composable
fun MonsterBrowserDetail(
    viewModel: MonsterBrowserViewModel = hiltViewModel(),
    routeViewModel: MonsterBrowserDetailViewModel = hiltViewModel(),
) {
    val navigator: NavHostController = LocalNavigator.current
    // The name comes from the route view model. It is used both as the lookup argument and as the
    // key for each remember below.
    val monsterName = routeViewModel.monsterName

    // 按怪兽名解析怪兽对象、拆点与异常，名称变化时重新计算。
    val monster: Monster? = remember(monsterName) { viewModel.monster(monsterName) }
    val hitzones = remember(monsterName) { viewModel.hitzones(monsterName) }
    val weaknesses: List<MonsterWeakness> = remember(monsterName) { viewModel.weaknesses(monsterName) }
    // These thresholds are not wrapped in remember, so each recomposition reads them again from
    // the view model. They are only passed to HitzoneTable.
    val physicalThreshold = viewModel.physicalThreshold
    val elementThreshold = viewModel.elementThreshold

    // The scaffold hands a modifier to the top bar and content padding to the body. The column
    // applies that padding inside its scroll, so the bars never cover scrolled content.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = monster?.localizedName ?: monsterName,
                modifier = barModifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
            )
        },
    ) { contentPadding: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 战斗备注
            val fightNote = monster?.fightNote.orEmpty()
            // When the monster is null or has no note, orEmpty yields an empty string. The whole
            // section, header included, is then left out.
            if (fightNote.isNotEmpty()) {
                SectionHeader(title = stringResource(R.string.monster_fight_section))
                Text(
                    text = fightNote,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            // Unlike the other two sections, the hitzone header and table are drawn even when the
            // list is empty.
            SectionHeader(title = stringResource(R.string.monster_hitzones_section))
            HitzoneTable(
                hitzones = hitzones,
                physicalThreshold = physicalThreshold,
                elementThreshold = elementThreshold,
            )

            // 异常易伤
            if (weaknesses.isNotEmpty()) {
                SectionHeader(title = stringResource(R.string.monster_abnormal_status_section))
                // Each weakness gets one row at least 56dp tall. Its status name takes all the
                // width between the icon and the star rating through weight 1f.
                weaknesses.forEach { weakness ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 56.dp)
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The status is mapped to its weaponElement so the shared element icon can
                        // draw it.
                        ElementIcon(element = weakness.status.weaponElement, size = 24.dp)
                        Text(
                            text = weakness.localizedStatusName,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        StarRating(level = weakness.level)
                    }
                    // A divider follows every row, the last one included, and is inset 16dp on the
                    // start side to line up with the row content.
                    HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
                }
            }
        }
    }
}

/**
 * All three section titles use this header, so changing its spacing or colour changes all of them.
 */
@Composable
private fun SectionHeader(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.titleSmall,
    )
}
