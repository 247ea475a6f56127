/*
 * Draws the search screen and passes most edits to a SearchViewModel, which holds the screen state
 * and is read back through its state flow. On each composition the function first applies any
 * one-shot inputs from the caller: an imported search, a manually picked skill and a 100% talent
 * skill. It then builds a scaffold. The top menu saves, lists, shares or explains searches. A lazy
 * list collects the target type, skills, config and resistance needs, then runs the search.
 * Results appear below the form, capped at 20 rows, with export, share and a route to the full
 * list.
 */
package com.mivono.redgaugerise.ui.search

import android.app.Application
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.mivono.redgaugerise.data.share.ShareLink
import com.mivono.redgaugerise.model.ExportFile
import com.mivono.redgaugerise.model.ExportSearch
import com.mivono.redgaugerise.ui.navigation.Route

/**
 * Callers pass the stores the view model is built from and the nav controller used for every
 * screen change. They also pass three pending inputs, each paired with a callback that the screen
 * calls once it has applied that input.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchView(
    repo: SearchRepository,
    configStore: EFAConfigStore,
    exportStore: ExportStore,
    navController: NavHostController,
    pendingExport: State<ExportFile?>,
    consumeExport: () -> Unit,
    pickedManualSkillId: Int?,
    onPickedManualHandled: () -> Unit,
    pickedLevel100SkillId: Int?,
    onPickedLevel100Handled: () -> Unit,
) {
    val context = LocalContext.current
    // The application context is what the view model factory needs. The plain composition context
    // is kept separately for ShareLink, which is given the local context.
    val app = LocalContext.current.applicationContext as Application
    // The factory is rebuilt on each recomposition, but viewModel only uses it when no instance
    // exists yet for the current owner. Later compositions get the same view model back.
    val vm: SearchViewModel = viewModel(factory = SearchViewModelFactory(app, repo, configStore, exportStore))
    // Collecting the view model's state here makes every state change recompose this whole screen,
    // so each block below always reads the latest values.
    val state by vm.state.collectAsState()
    // These flags live only in remember, so they survive recomposition but not a configuration
    // change or leaving the screen.
    var menuVisible by remember { mutableStateOf(false) } // 右上角菜单可见性
    var nameDialogVisible by remember { mutableStateOf(false) } // 名称弹窗可见性
    var searchName by remember { mutableStateOf("") } // 搜索名称输入

    // 消费传入的装备搜索结果
    val pending = pendingExport.value
    // This check runs in composition rather than in an effect, so it fires on every recomposition
    // while the input is non-null. Calling consumeExport right after the load is what lets the
    // caller drop the value so it is applied once.
    if (pending != null) {
        // The cast assumes the pending file carries search data. Any other payload type throws
        // ClassCastException here.
        val values: ExportSearch = pending.data as ExportSearch
        vm.onLoadedFromExport(values)
        // An imported file that carries a name is saved straight away as a new entry. An unnamed
        // one is only loaded into the form.
        if(pending.name != null) {
            vm.onSaveCurrent(pending.name, true, false)
        }
        consumeExport()
    }

    // 消费传入的手动选择的技能
    if(pickedManualSkillId != null) {
        // Same consume pattern as the export above. The skill is added, then the handled callback
        // lets the caller clear the id.
        vm.onSkillPickedManually(pickedManualSkillId)
        onPickedManualHandled()
    }

    // 消费传入的100%天赋技能
    if(pickedLevel100SkillId != null) {
        vm.onSkillPickedLevel100(pickedLevel100SkillId)
        onPickedLevel100Handled()
    }

    // The snackbar host state is remembered so that messages already queued survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the application object, which does not change, so the collector starts once when
    // the screen enters composition and is cancelled when it leaves. Because showSnackbar suspends
    // until the bar is gone, alerts are shown one after another.
    LaunchedEffect(app) {
        InfoRepository.alertFlow.collect { snackbarHostState.showSnackbar(it) }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            TopAppBar(
                title = {
                    Text("Search")
                },
                actions = {
                    IconButton(onClick = { menuVisible = true }) { Icon(Icons.Filled.MoreVert, contentDescription = "Menu") }
                    DropdownMenu(
                        expanded = menuVisible,
                        onDismissRequest = { menuVisible = false }
                    ) {
                        // The menu label and the action below both switch on whether the form is
                        // tied to a saved search.
                        val saveText = if (state.currentSearchId == null) "Save search" else "Overwrite search"
                        DropdownMenuItem(
                            text = { Text(text = saveText) },
                            onClick = {
                                menuVisible = false
                                if (state.currentSearchId == null) {
                                    // 新搜索：以所选配置名预填名称并弹出命名窗口
                                    searchName = state.efaConfigs.find { it.id == state.selectedEFAConfigId }?.name ?: ""
                                    nameDialogVisible = true
                                } else {
                                    // For a search that is already saved, no dialog is shown; the
                                    // current name is reused, or an empty string if it is null.
                                    vm.onSaveCurrent(state.currentSearchName ?: "", true)
                                }
                            }
                        )
                        DropdownMenuItem(
                            text = { Text(text = "Search list") },
                            onClick = {
                                menuVisible = false
                                navController.navigate(Route.SavedSearchList)
                            }
                        )
                        DropdownMenuItem(
                            text = { Text(text = "Build list") },
                            onClick = {
                                menuVisible = false
                                navController.navigate(Route.BuildPicker)
                            }
                        )
                        DropdownMenuItem(
                            text = { Text(text = "Share search") },
                            onClick = {
                                menuVisible = false
                                val search = ExportSearch(
                                    state.weaponType,
                                    state.targetSkillLevels,
                                    state.targetRampageSkills,
                                    state.resistanceRequirements,
                                    state.emptySlotRequirements,
                                    state.gender
                                )
                                ShareLink.share(context, ExportFile.searchFile(search, state.currentSearchName))
                            }
                        )
                        val tutorialText = "Tutorial"
                        DropdownMenuItem(
                            text = { Text(text = tutorialText) },
                            onClick = {
                                menuVisible = false
                                navController.navigate(Route.SearchTutorial)
                            }
                        )
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)) {

            item {
                SectionHeader("Search target")
                Spacer(modifier = Modifier.height(4.dp))
            }

            // 选择 武器 或 EFA装备
            item {
                var expanded by remember { mutableStateOf(false) }
                // Labels are paired with the enum constants by declaration order. The label list
                // must therefore match the enum's order and count, since a constant without a
                // label makes the non-null lookup below throw.
                val options = SearchModeBy.values()
                // The shown label comes from the boolean mode flag, not from the map. It has to
                // use the same strings as the label list for the menu and the field to agree.
                var labelStr = if(state.equipSearchMode) "EFG/EFL/EFF" else "Weapon"
                val options_kt_str = listOf("EFG/EFL/EFF", "Weapon")
                val optionToStr = options.zip(options_kt_str).toMap()
                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = { expanded = it }
                ) {
                    OutlinedTextField(
                        readOnly = true,
                        value = labelStr,
                        onValueChange = { },
                        label = { Text("Type") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                        modifier = Modifier.menuAnchor().fillMaxWidth()
                    )
                    ExposedDropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false }
                    ) {
                        // Picking an option always hands the chosen constant to the view model and
                        // closes the menu, even when that mode is already active.
                        options.forEach { selectionOption ->
                            DropdownMenuItem(
                                text = { Text(optionToStr[selectionOption]!!) },
                                onClick = {
                                    vm.onToggleEquipType(selectionOption)
                                    expanded = false
                                }
                            )
                        }
                    }
                }
            }

            // 武器
            if(!state.equipSearchMode) {
                // 武器类型选择
                item {
                    // Every weapon type is offered in declaration order and shown by its toString
                    // text.
                    val types: List<WeaponType> = WeaponType.values().toList()
                    GenericDropdown(
                        label = "Weapon Type",
                        items = types,
                        selected = state.weaponType,
                        render = { it.toString() },
                        onSelected = { vm.onSelectWeapon(it) }
                    )
                }
            }
            // EFG/EFL/EFF
            else {
                // 性别选择
                item {
                    val types: List<Gender> = Gender.values().toList()
                    GenericDropdown(
                        label = "Gender",
                        items = types,
                        selected = state.gender,
                        render = {it.toString() },
                        onSelected = { vm.onSelectGender(it) }
                    )
                }

                // 品质Rank选择
                item {
                    // The rank is stored as the displayed string itself, so the view model
                    // receives "Low" or "High" as typed here.
                    val nums = listOf("Low", "High")
                    GenericDropdown(label = "Rank", items = nums, selected = state.rank, render = { it }, onSelected = { vm.onSelectRank(it) })
                }

                // 重量成长选择
                item {
                    // Like rank, the weight unlock choice is stored as its display label, for
                    // example "Max Weight Cap: 12".
                    val nums = listOf("Max Weight Cap: 9", "Max Weight Cap: 12")
                    GenericDropdown(label = "Weight Unlock", items = nums, selected = state.heavyUnlocked, render = { it }, onSelected = { vm.onSelectHeavyUnlocked(it) })
                }
            }

            // 技能选择
            item { SectionHeader("Target skills") }
            item {
                // The add row gets the current mode so it can offer skills for that mode. Each
                // confirmed pick reaches the view model as an id and a level.
                AddSearchSkillRow(state.equipSearchMode) { id, level ->
                    vm.onAddSkill(id, level)
                }
            }

            item {
                // Both branches pass identical callbacks and lists. Only the mode constant
                // differs, which is what tells the picker how to treat the targets.
                if(state.equipSearchMode) {
                    TargetSkillsandRampageSectionPicker(
                        SearchModeBy.EFA,
                        targetSkills = state.targetSkillLevels,
                        rampageTarget = state.targetRampageSkills,
                        onRemoveTarget = { vm.onRemoveSkill(it) },
                        onChangeTargetLevel = { id, lv -> vm.onChangeSkillLevel(id, lv) },
                        onRemoveRampage = { vm.onRemoveRampage(it) }
                    )
                }
                else {
                    TargetSkillsandRampageSectionPicker(
                        SearchModeBy.WEAPON,
                        targetSkills = state.targetSkillLevels,
                        rampageTarget = state.targetRampageSkills,
                        onRemoveTarget = { vm.onRemoveSkill(it) },
                        onChangeTargetLevel = { id, lv -> vm.onChangeSkillLevel(id, lv) },
                        onRemoveRampage = { vm.onRemoveRampage(it) }
                    )
                }
            }

            // 配置选择
            item { SectionHeader("Use config") }

            item {
                // Configs are shown and matched by name. For example, with configs A (id 3) and B
                // (id 7) and B selected, the field shows "B"; picking "A" gives index 0, and id 3
                // goes to the view model.
                val cfgNames = state.efaConfigs.map { it.name }
                val selectedName = state.efaConfigs.find { it.id == state.selectedEFAConfigId }?.name ?: ""
                GenericDropdown(
                    label = "EFA Config",
                    items = cfgNames,
                    selected = selectedName,
                    render = { it },
                    onSelected = { name ->
                        val idx = cfgNames.indexOf(name)
                        if(idx >= 0) {
                            // indexOf returns the first match, so if two configs share a name, the
                            // first one's id is always chosen. A name not in the list gives -1 and
                            // is ignored.
                            val cid = state.efaConfigs[idx].id
                            vm.onSelectSlotConfig(cid)
                        }
                    }
                )
            }

            item {
                // The row shows the in-progress slot and resistance inputs from state. Picks go
                // straight to the view model through method references.
                AddEFARow(
                    inputMode = state.inputSlotMode,
                    levels = state.inputSlotLevels,
                    resistances = state.inputResReqs,
                    onPickLevelSlot = vm::onPickLevelSlot,
                    onPickResPower = vm::onPickResPower
                )
            }

            // 已保存的抗性要求，可移除
            val reqs = state.resistanceRequirements
            item {
                // Removal is by position in the list as rendered. The index is widened to Long
                // because that is the type the view model's remove method takes.
                if (reqs.isNotEmpty()) {
                    Divider(Modifier.padding(vertical = 8.dp))
                    Text("Selected resistance requirements")
                    reqs.forEachIndexed { idx, r: ResReq ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text("Res: ${r.resist.toUiString(state.lang)}  Q: ${r.power}")
                            TextButton(onClick = { vm.onRemoveResReq(idx.toLong()) }) { Text("Remove") }
                        }
                    }
                }
            }

            // 启动搜索按钮
            item {
                // Only a selected config is required to search. An empty skill list or an empty
                // resistance list still enables the button.
                val canSearch = state.selectedEFAConfigId != null
                Row(verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(
                        onClick = { vm.onSearch() },
                        enabled = canSearch
                    ) { Text("Search") }

                    if (!canSearch) {
                        Text("Select an EFA config", color = MaterialTheme.colorScheme.error)
                    }
                }
            }

            // 搜索结果列表
            if (state.searching) item { Text("Searching..") }

            // 是否出于曾经点击过搜索
            if (state.clickedSearchOnce){
                // The empty message only appears after at least one search has been clicked. A
                // fresh screen with no results shows nothing here.
                if(state.results.isEmpty()){
                    item{
                        Text("None Matched Equipment")
                    }

                }

                // 提供导出或分享结果的按钮
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both buttons are disabled while there are no results. Each wraps the
                        // full result list, not just the 20 shown, and passes no file name.
                        val enabled = state.results.isNotEmpty()
                        TextButton(
                            enabled = enabled,
                            onClick = {
                                val data = ExportList(state.results)
                                exportStore.export(ExportFile.equipListFile(data, null))
                            }
                        ) { Text("Export") }

                        Spacer(modifier = Modifier.width(12.dp))

                        TextButton(
                            enabled = enabled,
                            onClick = {
                                val data = ExportList(state.results)
                                exportStore.share(ExportFile.equipListFile(data, null))
                            }
                        ) { Text("Share") }
                    }
                }
            }

            // 默认显示Top 20
            itemsIndexed(state.results.take(20)) { idx, item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                ) {
                    Column {
                        // Each row gets the whole state along with its item so that ResultList can
                        // read shared settings such as language.
                        ResultList(item, state)
                    }
                }
            }

            item {
                // The button only appears past 20 results and passes the full list, shown rows
                // included. With 25 results, 20 are shown inline and all 25 go to the result
                // screen.
                if(state.results.size > 20) {
                    Button(
                        onClick = {
                            navController.navigate(
                                Route.EquipResultList(ExportList(state.results))
                            )
                        }
                    ) { Text("More Result..") }
                }
            }
        }


        // 保存弹窗
        if (nameDialogVisible) {
            // Confirming copies the typed name, hides the dialog and saves as a new entry without
            // overwriting. Cancel or dismiss keeps the typed text until the menu prefills it
            // again.
            AlertDialog(
                onDismissRequest = { nameDialogVisible = false },
                title = { Text("Save search") },
                text = {
                    OutlinedTextField(
                        value = searchName,
                        onValueChange = { searchName = it },
                        label = { Text("Enter search name") },
                        singleLine = true
                    )
                },
                confirmButton = {
                    TextButton(onClick = {
                        val name = searchName
                        nameDialogVisible = false
                        vm.onSaveCurrent(name, asNew = true, overwrite = false)
                    }) {
                        Text("Save")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { nameDialogVisible = false }) {
                        Text("Cancel")
                    }
                }
            )
        }
    }
}
