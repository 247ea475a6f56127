/*
 * Holds one prebuilt composable lambda for each entry of the glossary view, each created once with
 * composableLambdaInstance under a fixed integer key and kept in this object so every reader gets
 * the same instance. Six lambdas build a TermRow from three string resources: a term, a
 * description and a formula. Three of those rows pass a second lambda from this object that draws
 * a 22.dp EFAIcon, EFRIcon or EFEIcon, and the other three pass no icon. Four more lambdas build a
 * DefinitionRow from a term and a definition resource. Every body runs in the same order: record
 * source information, decide whether to run or skip, then do the work inside optional trace
 * events.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.components.EFAIcon
import com.mivono.redgaugerise.ui.components.EFRIcon
import com.mivono.redgaugerise.ui.components.EFEIcon

// Cached composable lambdas for the rows of the glossary view.
internal object `ComposableSingletons$EFAGlossaryViewKt` {
  /**
   * Effective attack row: its three strings are looked up with stringResource during composition,
   * so they follow the current configuration, and the EFAIcon lambda is handed over as iconPart1.
   */
  internal val `lambda$530834298`: Function2<Composer, Int, Unit> = composableLambdaInstance(530834298, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C62@2585L45,63@2670L66,64@2772L67,61@2544L376:EFAGlossaryView.kt#6s300g")
    // code.and(3) keeps the two low bits of the incoming flag word, and the xor with 2 makes the
    // first argument false only when those bits are exactly 2. Example: code = 2 gives 2 xor 2 =
    // 0, so the composer is allowed to skip; code = 3 gives 3 and 3 = 3, then 3 xor 2 = 1, so the
    // body runs. code.and(1) is passed as the second argument.
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        // The trace event uses the same integer key as the composableLambdaInstance call, so the
        // event can be matched to this lambda; it is paired with the traceEventEnd after the row.
        traceEventStart(530834298, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}530834298.<anonymous> (EFAGlossaryView.kt:61)")
      }
      // iconPart1 reads a property declared further down. This works because the read happens
      // inside the lambda body at composition time, after the whole object has been initialized,
      // and not while this property is being built.
      TermRow(
        term = stringResource(R.string.efa_effective_attack, composer, 0),
        description = stringResource(R.string.efa_glossary_effective_attack_description, composer,
            0),
        formula = stringResource(R.string.efa_glossary_effective_attack_move_formula, composer,
            0),
        iconPart1 = `lambda$-1709690118`,
        composer = composer,
        changed = 3072,
        changed1 = 0
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping path: skipToGroupEnd moves the composer past this lambda's group, so the row
      // stays as last composed and its strings are not read again.
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Icon slot for the effective attack row. It takes nothing from the row and always draws the
   * same icon at the same size, with no modifier.
   */
  internal val `lambda$-1709690118`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1709690118, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C65@2874L21:EFAGlossaryView.kt#6s300g")
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        traceEventStart(-1709690118, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}-1709690118.<anonymous> (EFAGlossaryView.kt:65)")
      }
      EFAIcon(size = 22.dp, modifier = null, composer = composer, changed = 48, changed1 = 1)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Every lambda here has the same else branch, so a skip never leaves the composer inside an
      // unfinished group.
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Effective raw row. It has the same shape as the effective attack row, but pairs its strings
   * with the EFRIcon lambda declared just below.
   */
  internal val `lambda$165850161`: Function2<Composer, Int, Unit> = composableLambdaInstance(165850161, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C70@3023L42,71@3105L63,72@3204L59,69@2982L362:EFAGlossaryView.kt#6s300g")
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        traceEventStart(165850161, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}165850161.<anonymous> (EFAGlossaryView.kt:69)")
      }
      TermRow(
        term = stringResource(R.string.efa_effective_raw, composer, 0),
        description = stringResource(R.string.efa_glossary_effective_raw_description, composer, 0),
        formula = stringResource(R.string.efa_glossary_effective_raw_formula, composer, 0),
        iconPart1 = `lambda$-1199498319`,
        composer = composer,
        changed = 3072,
        changed1 = 0
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Icon slot for the effective raw row: an EFRIcon at the same 22.dp size as the other two icon
   * lambdas.
   */
  internal val `lambda$-1199498319`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1199498319, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C73@3298L21:EFAGlossaryView.kt#6s300g")
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        traceEventStart(-1199498319, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}-1199498319.<anonymous> (EFAGlossaryView.kt:73)")
      }
      EFRIcon(size = 22.dp, modifier = null, composer = composer, changed = 48, changed1 = 1)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Effective element row. Its description comes from the
   * efa_glossary_effective_element_move_description resource, while the formula comes from
   * efa_glossary_effective_element_formula. Changing one of these keys leaves the other untouched.
   */
  internal val `lambda$1209638130`: Function2<Composer, Int, Unit> = composableLambdaInstance(1209638130, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C78@3447L46,79@3533L72,80@3641L63,77@3406L379:EFAGlossaryView.kt#6s300g")
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        traceEventStart(1209638130, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}1209638130.<anonymous> (EFAGlossaryView.kt:77)")
      }
      TermRow(
        term = stringResource(R.string.efa_effective_element, composer, 0),
        description = stringResource(R.string.efa_glossary_effective_element_move_description,
            composer, 0),
        formula = stringResource(R.string.efa_glossary_effective_element_formula, composer, 0),
        iconPart1 = `lambda$-155710350`,
        composer = composer,
        changed = 3072,
        changed1 = 0
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Icon slot for the effective element row: a 22.dp EFEIcon, referenced only by the lambda above.
   */
  internal val `lambda$-155710350`: Function2<Composer, Int, Unit> = composableLambdaInstance(-155710350, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C81@3739L21:EFAGlossaryView.kt#6s300g")
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        traceEventStart(-155710350, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}-155710350.<anonymous> (EFAGlossaryView.kt:81)")
      }
      EFEIcon(size = 22.dp, modifier = null, composer = composer, changed = 48, changed1 = 1)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * True raw row. iconPart1 is null, so this row gets no icon. Its changed values are 0 and 8,
   * where the three icon rows pass 3072 and 0.
   */
  internal val `lambda$439522801`: Function2<Composer, Int, Unit> = composableLambdaInstance(439522801, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C89@3925L37,90@4002L58,91@4096L54,88@3884L289:EFAGlossaryView.kt#6s300g")
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        traceEventStart(439522801, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}439522801.<anonymous> (EFAGlossaryView.kt:88)")
      }
      TermRow(
        term = stringResource(R.string.efa_true_raw, composer, 0),
        description = stringResource(R.string.efa_glossary_true_raw_description, composer, 0),
        formula = stringResource(R.string.efa_glossary_true_raw_formula, composer, 0),
        iconPart1 = null,
        composer = composer,
        changed = 0,
        changed1 = 8
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * True element row. Like the true raw row, it has no icon and uses the same changed values, 0
   * and 8.
   */
  internal val `lambda$1877085416`: Function2<Composer, Int, Unit> = composableLambdaInstance(1877085416, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C96@4276L41,97@4357L62,98@4455L58,95@4235L301:EFAGlossaryView.kt#6s300g")
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        traceEventStart(1877085416, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}1877085416.<anonymous> (EFAGlossaryView.kt:95)")
      }
      TermRow(
        term = stringResource(R.string.efa_true_element, composer, 0),
        description = stringResource(R.string.efa_glossary_true_element_description, composer, 0),
        formula = stringResource(R.string.efa_glossary_true_element_formula, composer, 0),
        iconPart1 = null,
        composer = composer,
        changed = 0,
        changed1 = 8
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Critical factor row. It is the last TermRow here and, like the two before it, has no icon.
   */
  internal val `lambda$-65023639`: Function2<Composer, Int, Unit> = composableLambdaInstance(-65023639, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C103@4639L44,104@4723L65,105@4824L61,102@4598L310:EFAGlossaryView.kt#6s300g")
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        traceEventStart(-65023639, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}-65023639.<anonymous> (EFAGlossaryView.kt:102)")
      }
      TermRow(
        term = stringResource(R.string.efa_critical_factor, composer, 0),
        description = stringResource(R.string.efa_glossary_critical_factor_description, composer, 0),
        formula = stringResource(R.string.efa_glossary_critical_factor_formula, composer, 0),
        iconPart1 = null,
        composer = composer,
        changed = 0,
        changed1 = 8
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Affinity entry. A DefinitionRow takes only a term and a definition, with no formula or icon,
   * and is called with changed = 0.
   */
  internal val `lambda$1992610162`: Function2<Composer, Int, Unit> = composableLambdaInstance(1992610162, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C113@5098L37,114@5174L57,112@5052L202:EFAGlossaryView.kt#6s300g")
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        traceEventStart(1992610162, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}1992610162.<anonymous> (EFAGlossaryView.kt:112)")
      }
      DefinitionRow(term = stringResource(R.string.efa_affinity, composer, 0), definition =
          stringResource(R.string.efa_glossary_affinity_definition, composer, 0), composer = composer,
          changed = 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Hitzone entry. It reads efa_hitzone and efa_glossary_hitzone_definition and is built the same
   * way as the affinity entry.
   */
  internal val `lambda$-454045333`: Function2<Composer, Int, Unit> = composableLambdaInstance(-454045333, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C137@6135L36,138@6210L56,136@6089L200:EFAGlossaryView.kt#6s300g")
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        traceEventStart(-454045333, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}-454045333.<anonymous> (EFAGlossaryView.kt:136)")
      }
      DefinitionRow(term = stringResource(R.string.efa_hitzone, composer, 0), definition =
          stringResource(R.string.efa_glossary_hitzone_definition, composer, 0), composer = composer,
          changed = 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Raw motion value entry. Term and definition each come from their own resource, so a
   * translation only needs both keys present.
   */
  internal val `lambda$1898812908`: Function2<Composer, Int, Unit> = composableLambdaInstance(1898812908, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C143@6397L45,144@6481L65,142@6351L218:EFAGlossaryView.kt#6s300g")
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        traceEventStart(1898812908, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}1898812908.<anonymous> (EFAGlossaryView.kt:142)")
      }
      DefinitionRow(term = stringResource(R.string.efa_raw_motion_value, composer, 0), definition =
          stringResource(R.string.efa_glossary_raw_motion_value_definition, composer, 0), composer =
          composer, changed = 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  /**
   * Element multiplier entry, the last lambda in this object. Like every other lambda here, it
   * calls skipToGroupEnd when the gate above lets the composer skip.
   */
  internal val `lambda$-43296147`: Function2<Composer, Int, Unit> = composableLambdaInstance(-43296147, false, { composer:
      Composer, code: Int ->
    sourceInformation(composer, "C149@6677L47,150@6763L67,148@6631L222:EFAGlossaryView.kt#6s300g")
    if (composer.shouldExecute(code.and(3).xor(2) != 0, code.and(1))) {
      if (isTraceInProgress()) {
        traceEventStart(-43296147, code, -1, "com.mivono.redgaugerise.ui.efa.ComposableSingletons${'$'}EFAGlossaryViewKt.lambda${'$'}-43296147.<anonymous> (EFAGlossaryView.kt:148)")
      }
      DefinitionRow(term = stringResource(R.string.efa_element_multiplier, composer, 0), definition =
          stringResource(R.string.efa_glossary_element_multiplier_definition, composer, 0), composer =
          composer, changed = 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>
}
