/*
 * Material content kinds; providers use each constant's ordinal as item view type.
 */
package com.pellalix.material.home_material.constant

enum class MaterialContentType {
    TEXT, IMAGE, VIDEO, POSTER
}
