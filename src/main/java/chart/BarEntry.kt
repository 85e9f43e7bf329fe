package chart

/**
 * One bar of a bar chart. A single-value bar (heart rate, glucose, water) has [value]; a pressure
 * bar spans from [value2] (diastolic) up to [value] (systolic). The bar is painted from [color]
 * at the top to [color2] at the bottom, [label] goes under it and [text] is shown when it is
 * tapped. Placeholder bars stand in for missing data.
 */
class BarEntry() {
    @JvmField
    var value: Float = 0f

    @JvmField
    var value2: Float = 0f

    @JvmField
    var color: Int = 0

    @JvmField
    var color2: Int = 0

    @JvmField
    var label: String = ""

    @JvmField
    var text: String = ""

    @JvmField
    var isPlaceholder: Boolean = false

    @JvmField
    var selected: Boolean = false

    @JvmField
    var x: Float = 0f

    /** The height of a single-value bar; the same as [value]. */
    var y: Float
        get() = value
        set(v) {
            value = v
        }

    constructor(color: Int, color2: Int, label: String, value: Float) : this() {
        this.color = color
        this.color2 = color2
        this.label = label
        this.value = value
    }

    constructor(value: Float, value2: Float, color: Int, color2: Int, label: String, text: String) : this() {
        this.value = value
        this.value2 = value2
        this.color = color
        this.color2 = color2
        this.label = label
        this.text = text
    }

    constructor(value: Int, value2: Int, color: Int, color2: Int, label: String, text: String) :
        this(value.toFloat(), value2.toFloat(), color, color2, label, text)
}
