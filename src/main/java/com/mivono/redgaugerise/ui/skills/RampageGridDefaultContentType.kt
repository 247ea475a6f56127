package com.mivono.redgaugerise.ui.skills

// Default content type: every item shares the same (null) type.
internal object RampageGridDefaultContentType : (Any) -> Any? {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(value: Any): Any? = null
}
