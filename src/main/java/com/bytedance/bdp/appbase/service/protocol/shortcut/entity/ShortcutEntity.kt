package com.bytedance.bdp.appbase.service.protocol.shortcut.entity

/**
 * A desktop shortcut to a mini-app: its id (the app id), label, icon, the host activity that opens
 * it and the schema that it hands on.
 */
class ShortcutEntity private constructor(builder: Builder) {
    val id: String = builder.id
    val label: String? = builder.label
    val icon: String? = builder.icon
    val launchClassName: String? = builder.launchClassName
    val launchScheme: String? = builder.launchScheme

    class Builder {
        internal var id: String = ""
        internal var label: String? = null
        internal var icon: String? = null
        internal var launchClassName: String? = null
        internal var launchScheme: String? = null

        fun setId(id: String) = apply { this.id = id }
        fun setLabel(label: String?) = apply { this.label = label }
        fun setIcon(icon: String?) = apply { this.icon = icon }
        fun setLaunchClassName(launchClassName: String?) = apply { this.launchClassName = launchClassName }
        fun setLaunchScheme(launchScheme: String?) = apply { this.launchScheme = launchScheme }
        fun build() = ShortcutEntity(this)
    }
}
