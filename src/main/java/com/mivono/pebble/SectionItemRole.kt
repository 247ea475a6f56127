/*
 * Two roles a section item can take: content or form.
 */
package com.mivono.pebble

enum class SectionItemRole {
    Content,
    Form,
}
