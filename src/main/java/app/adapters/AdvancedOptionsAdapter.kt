/*
 * Shows a washer's or dryer's cycle bundles, modifiers and extras as selectable rows and turns
 * taps on them into CycleOptions for a listener. setData builds the row list from an Advanced
 * record. Once the adapter is attached to a RecyclerView, setData also measures the tallest title
 * and subtitle so every row gets the same height. updateFromInfo copies a SelectedModifier into
 * each row's selected, included and enabled flags, and onBindViewHolder paints those flags. A tap
 * on an enabled, not-included row builds options from the current flags and hands them to the
 * listener; the adapter changes no row flag on a tap itself.
 */
package app.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrotro.app.models.Advanced
import com.telrotro.app.models.Bundle2
import com.telrotro.app.models.SelectedModifier
import com.telrotro.app.adapters.MachineAdvancedItem
import com.telrotro.app.pojo.CycleModifiers
import com.telrotro.app.pojo.CycleOptions
import com.telrotro.app.pojo.WashExtras
import app.resources2.ColorIds
import app.resources2.DimenIds
import app.resources2.DrawableIds
import resources.FontIds
import app.resources2.LayoutIds2
import app.resources2.StringRes
import app.resources2.ViewIds

/**
 * isWasher is used only to pick the subtitle resource name for a bundle named NONE.
 */
class AdvancedOptionsAdapter(isWasher: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called from ItemViewHolder.onClick with the options built for the tapped row.
     */
    interface OnParamsSelectedListener {
        fun onParamsSelected(params: CycleOptions)
    }

    /**
     * Set through setListener; while it is null, taps do nothing.
     */
    private var listener: OnParamsSelectedListener? = null
    /**
     * Null until setData gets a non-null Advanced; until then getItemCount reports 0 and
     * updateFromInfo returns at once.
     */
    private var items: List<MachineAdvancedItem>? = null
    /**
     * padding, margin, titleHeight and subtitleHeight are pixel sizes filled by setData only while
     * the adapter is attached; they stay 0 until then.
     */
    private var padding = 0
    private var margin = 0
    private var titleHeight = 0
    private var subtitleHeight = 0
    /**
     * When true, updateFromInfo enables only the bundle with id "0" and disables every modifier
     * and extra. It is read only there, so a change made by setZeroOnly reaches the rows at the
     * next updateFromInfo.
     */
    private var zeroOnly = false
    /**
     * Captured in onAttachedToRecyclerView; its context is used for resource lookups and text
     * measuring.
     */
    private var recyclerView: RecyclerView? = null
    private val washer: Boolean
    /**
     * Each key is both a row id and the string looked up in SelectedModifier.mods or extras. Each
     * key also serves as the default title resource name and, with "_subtitle" appended, the
     * subtitle resource name.
     */
    private val keyExtraRinse = "extraRinse"
    private val keyOzone = "ozone"
    private val keyPrewash = "prewash"
    private val keySpeed = "speed"
    private val keyDispenseSoap = "dispenseSoap"
    private val keyDispenseBleach = "dispenseBleach"
    private val keyDispenseSoftener = "dispenseSoftener"
    private val keyExtraTime = "extraTime"
    private val keyHighSpeedSpin = "highSpeedSpin"
    private val keyIncreasedWaterLevel = "increasedWaterLevel"
    private val keyWarmRinse = "warmRinse"
    /**
     * Bundle ids are compared as strings against Bundle2 ids; only ids "1" and "2" receive the
     * server's bundle1 and bundle2 messages.
     */
    private val noBundleId = "0"
    private val bundle1Id = "1"
    private val bundle2Id = "2"
    /**
     * Kept for updateFromInfo, which looks up the Bundle2 behind the selected bundle row.
     */
    private var data: Advanced? = null
    /**
     * Builds options that pick only the given bundle and clear every modifier and extra. For
     * example, id "2" gives bundle 2 with all eleven flags false. The id must parse as an Int or
     * parseInt throws NumberFormatException.
     */
    private fun buildNonBundleParams(id: String): CycleOptions {
        val washExtras = WashExtras(false, false,
                false, false, false, false,
                false)
        val cycleModifiers = CycleModifiers(false,
                false, false, false)
        return CycleOptions(cycleModifiers, washExtras, Integer.parseInt(id), -1)
    }

    /**
     * Builds options from the current row flags, flipping only the row whose name equals
     * itemNameToToggle. For example, with extraRinse selected and itemNameToToggle "extraRinse",
     * shouldExtraRinse comes out false while every other flag keeps its row's isSelected. bundle
     * stays -1 when no bundle row is selected; if several are selected, the last one in list order
     * wins.
     */
    fun  buildBundleParams(itemNameToToggle: String? = null): CycleOptions {
        val mods = items
        var shouldDoPreWash = false
        var shouldSpeedWash = false
        var shouldOzoneWash = false
        var shouldExtraRinse = false
        var increasedWaterLevel = false
        var highSpeedSpin = false
        var dispenseSoap = false
        var dispenseBleach = false
        var dispenseSoftener = false
        var extraTime = false
        var warmRinse = false
        var bundle = -1
        if (mods != null) {
            for (mod in mods) {
                // Matching is by title, so an item whose title was replaced by a server message
                // (applyMessage) never matches an id-based toggle key; onClick passes item.name,
                // which equals the id only while no custom title is applied.
                val isSelectedItem: Boolean = mod.name == itemNameToToggle
                // Bundle rows are never flipped here; the selected bundle's id is carried over, so
                // tapping a modifier keeps the current bundle.
                if (mod.type == MachineAdvancedItem.TYPE_BUNDLE) {
                    if (mod.isSelected) {
                        bundle = Integer.parseInt(mod.id)
                    }
                } else if (mod.id == keyExtraRinse) {
                    val isSelected: Boolean = mod.isSelected
                    shouldExtraRinse = if (isSelectedItem) !isSelected else isSelected
                } else if (mod.id == keyOzone) {
                    val isSelected: Boolean = mod.isSelected
                    shouldOzoneWash = if (isSelectedItem) !isSelected else isSelected
                } else if (mod.id == keyPrewash) {
                    val isSelected: Boolean = mod.isSelected
                    shouldDoPreWash = if (isSelectedItem) !isSelected else isSelected
                } else if (mod.id == keySpeed) {
                    val isSelected: Boolean = mod.isSelected
                    shouldSpeedWash = if (isSelectedItem) !isSelected else isSelected
                } else if (mod.id == keyDispenseSoap) {
                    val isSelected: Boolean = mod.isSelected
                    dispenseSoap = if (isSelectedItem) !isSelected else isSelected
                } else if (mod.id == keyDispenseBleach) {
                    val isSelected: Boolean = mod.isSelected
                    dispenseBleach = if (isSelectedItem) !isSelected else isSelected
                } else if (mod.id == keyDispenseSoftener) {
                    val isSelected: Boolean = mod.isSelected
                    dispenseSoftener = if (isSelectedItem) !isSelected else isSelected
                } else if (mod.id == keyExtraTime) {
                    val isSelected: Boolean = mod.isSelected
                    extraTime = if (isSelectedItem) !isSelected else isSelected
                } else if (mod.id == keyHighSpeedSpin) {
                    val isSelected: Boolean = mod.isSelected
                    highSpeedSpin = if (isSelectedItem) !isSelected else isSelected
                } else if (mod.id == keyIncreasedWaterLevel) {
                    val isSelected: Boolean = mod.isSelected
                    increasedWaterLevel = if (isSelectedItem) !isSelected else isSelected
                } else if (mod.id == keyWarmRinse) {
                    val isSelected: Boolean = mod.isSelected
                    warmRinse = if (isSelectedItem) !isSelected else isSelected
                }
            }
        }
        // These booleans are passed by position, so their order must follow the WashExtras and
        // CycleModifiers constructors; swapping two would still compile.
        val washExtras: WashExtras = WashExtras(
                increasedWaterLevel, highSpeedSpin, dispenseSoap, dispenseBleach, dispenseSoftener,
                extraTime, warmRinse)
        val cycleModifiers: CycleModifiers = CycleModifiers(
                shouldDoPreWash, shouldSpeedWash,
                shouldOzoneWash, shouldExtraRinse)
        return CycleOptions(cycleModifiers, washExtras, bundle, -1)
    }

    /**
     * Subtitles are measured at size 14 with 1.5 line spacing, titles at size 20 with 1.0; both
     * use the option text width and padding.
     */
    private fun measureSubtitleHeight(context: Context): Int {
        return measureMaxHeight(14, ResourcesCompat.getFont(
                context, FontIds.subtitle_font), 1.5f, context.resources.getDimensionPixelSize(DimenIds.option_text_width),
                context.resources.getDimensionPixelSize(DimenIds.option_padding), true)
    }

    /**
     * Returns the tallest text among all rows, so one long label sets the height of every row.
     * Server text is measured as is, and any other name is first resolved as a string resource; an
     * empty or null list gives 0.
     */
    private fun measureMaxHeight(textSize: Int, font: Typeface?, lineSpacingMultiplier: Float, width: Int, padding: Int, isSubtitle: Boolean): Int {
        var maxHeight = 0
        if (items != null) {
            val context = recyclerView?.context
            for (info in items!!) {
                maxHeight = Math.max(maxHeight, measureTextHeight(
                        if (isSubtitle) {
                            if (info.hasDescriptionOverride) info.subtitle else resolveTextResource(context, info.subtitle)
                        } else {
                            if (info.hasNameOverride) info.name else resolveTextResource(context, info.name)
                        },
                        textSize, font, lineSpacingMultiplier, width, padding))
            }
        }
        return maxHeight
    }

    private fun measureTitleHeight(context: Context): Int {
        return measureMaxHeight(20, ResourcesCompat.getFont(
                context, FontIds.title_font), 1.0f, context.resources.getDimensionPixelSize(DimenIds.option_text_width),
                context.resources.getDimensionPixelSize(DimenIds.option_padding), false)
    }

    /**
     * Treats aString as a string-resource name. A null name or context yields the literal "null",
     * and a name with no matching resource yields an empty string; for example, "ozone_subtitle"
     * returns that resource's text.
     */
    private fun resolveTextResource(context: Context?, aString: String?): String {
        if (aString == null || context == null) return "null"
        val packageName = context.packageName
        val resId = context.resources.getIdentifier(aString, "string", packageName)
        return if (resId != 0) context.getString(resId) else ""
    }

    /**
     * Rows are ordered bundles first, then modifiers, then extras. updateFromInfo relies on
     * bundles coming first, so the selected bundle is known before modifier rows are handled.
     */
    private fun buildItems(data: Advanced): List<MachineAdvancedItem> {
        val infos = ArrayList<MachineAdvancedItem>(data.bundles.size + data.numMods() + data.numExtras())
        for (bundleMod in data.bundles) {
            var description = "null"
            // A bundle with no name gets the title key "null" and the subtitle key
            // "null_subtitle". A bundle named "NONE" on a washer gets the subtitle key
            // "NONE_washer_subtitle", and "NONE_dryer_subtitle" otherwise.
            val bundle = bundleMod.name ?: description
            description = bundle.toString() + "_subtitle"
            if ("NONE" == bundle) {
                description = if (washer) "${bundle}_washer_subtitle" else "${bundle}_dryer_subtitle"
            }
            val item = MachineAdvancedItem(bundleMod.id, bundle,
                    description,
                    MachineAdvancedItem.TYPE_BUNDLE, bundleMod)
            // Server messages replace text only for bundles "1" and "2"; other bundles keep
            // resource-based text.
            if (bundle1Id == bundleMod.id && data.messages != null) applyMessage(item, data.messages?.bundle1Name, data.messages?.bundle1Description)
            if (bundle2Id == bundleMod.id && data.messages != null) applyMessage(item, data.messages?.bundle2Name, data.messages?.bundle2Description)
            // This value lasts only until updateFromInfo, which overwrites isEnabled on every
            // bundle row.
            item.isEnabled = bundleMod.enabled
            infos.add(item)
        }

        // Each modifier or extra row appears only when the machine data offers it; its id and
        // title key are the same key string.
        if (data.mods.isExtraRinse) {
            val item = MachineAdvancedItem(keyExtraRinse, keyExtraRinse,
                    "extraRinse_subtitle", MachineAdvancedItem.TYPE_MODIFIER)
            // The extra-rinse row takes the modifier2 messages and the prewash row takes the
            // modifier1 messages; no other modifier or extra row gets server text.
            if (data.messages != null) applyMessage(item, data.messages?.modifier2Name, data.messages?.modifier2Description)
            infos.add(item)
        }
        if (data.mods.isOzone) {
            val item = MachineAdvancedItem(keyOzone, keyOzone,
                    "ozone_subtitle", MachineAdvancedItem.TYPE_MODIFIER)
            infos.add(item)
        }
        if (data.mods.isPrewash) {
            val item = MachineAdvancedItem(keyPrewash, keyPrewash,
                    "prewash_subtitle", MachineAdvancedItem.TYPE_MODIFIER)
            if (data.messages != null) applyMessage(item, data.messages?.modifier1Name, data.messages?.modifier1Description)
            infos.add(item)
        }
        if (data.mods.isSpeed) {
            val item = MachineAdvancedItem(keySpeed, keySpeed,
                    "speed_subtitle", MachineAdvancedItem.TYPE_MODIFIER)
            infos.add(item)
        }
        if (data.extras.isDispenseSoap) {
            val item = MachineAdvancedItem(keyDispenseSoap, keyDispenseSoap,
                    "dispenseSoap_subtitle", MachineAdvancedItem.TYPE_EXTRA)
            infos.add(item)
        }
        if (data.extras.isDispenseBleach) {
            val item = MachineAdvancedItem(keyDispenseBleach, keyDispenseBleach,
                    "dispenseBleach_subtitle", MachineAdvancedItem.TYPE_EXTRA)
            infos.add(item)
        }
        if (data.extras.isDispenseSoftener) {
            val item = MachineAdvancedItem(keyDispenseSoftener, keyDispenseSoftener,
                    "dispenseSoftener_subtitle", MachineAdvancedItem.TYPE_EXTRA)
            infos.add(item)
        }
        if (data.extras.isExtraTime) {
            val item = MachineAdvancedItem(keyExtraTime, keyExtraTime,
                    "extraTime_subtitle", MachineAdvancedItem.TYPE_EXTRA)
            infos.add(item)
        }
        if (data.extras.isHighSpeedSpin) {
            val item = MachineAdvancedItem(keyHighSpeedSpin, keyHighSpeedSpin,
                    "highSpeedSpin_subtitle", MachineAdvancedItem.TYPE_EXTRA)
            infos.add(item)
        }
        if (data.extras.isIncreasedWaterLevel) {
            val item = MachineAdvancedItem(keyIncreasedWaterLevel, keyIncreasedWaterLevel,
                    "increasedWaterLevel_subtitle", MachineAdvancedItem.TYPE_EXTRA)
            infos.add(item)
        }
        if (data.extras.isWarmRinse) {
            val item = MachineAdvancedItem(keyWarmRinse, keyWarmRinse,
                    "warmRinse_subtitle", MachineAdvancedItem.TYPE_EXTRA)
            infos.add(item)
        }
        return infos
    }

    /**
     * A null title or subtitle leaves that field as a resource key. A non-null one is stored as
     * literal text and flagged, so binding and measuring show it without a resource lookup.
     */
    private fun applyMessage(item: MachineAdvancedItem, title: String?, subtitle: String?) {
        if (title != null) {
            item.name = title
            item.hasNameOverride = true
        }
        if (subtitle != null) {
            item.subtitle = subtitle
            item.hasDescriptionOverride = true
        }
    }

    /**
     * Returns the height a TextView needs for the text wrapped at the given width with the given
     * font, size, spacing and padding.
     */
    fun measureTextHeight(text: CharSequence, textSize: Int, font: Typeface?, lineSpacingMultiplier: Float, width: Int, padding: Int): Int {
        val view = measureTextView(text, textSize, font, lineSpacingMultiplier, width, padding)
        return view.measuredHeight
    }

    /**
     * Builds a detached TextView from the RecyclerView's context. Each side gets padding plus 5
     * pixels, the bottom gets padding and the top none. An AT_MOST width wraps the text at width,
     * and an UNSPECIFIED height lets it take as many lines as it needs.
     */
    fun measureTextView(text: CharSequence, textSize: Int, font: Typeface?, lineSpacingMultiplier: Float, width: Int, padding: Int): TextView {
        val context = recyclerView?.context
        val view = TextView(context)
        view.text = text
        view.typeface = font
        view.setPadding(padding + 5, 0, padding + 5, padding)
        view.setLineSpacing(0f, lineSpacingMultiplier)
        view.setTextSize(2, textSize.toFloat())
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view
    }

    /**
     * Copies a selection snapshot into the rows, recomputes which rows can be tapped, then
     * redraws; it does nothing before setData has built rows.
     */
    fun updateFromInfo(info: SelectedModifier) {
        val infos = items ?: return
        var bundleMod: Bundle2? = null
        var hasMods = false
        var hasModifiers = false

        for (item in infos) {
            // bundles
            if (item.type == MachineAdvancedItem.TYPE_BUNDLE) {
                // info.bundle is compared through toString, so a bundle value of 2 selects the row
                // with id "2" and deselects every other bundle row.
                if (item.id == info.bundle.toString()) {
                    item.isSelected = true
                    val bundles = data?.bundles?.filter{ it.id == item.id }
                    // this is going to give us the first bundle in the machine data
                    // bundles that matches the selected bundle id
                    bundleMod = bundles?.firstOrNull()
                } else {
                    item.isSelected = false
                }
            }
            // modifiers and extras
            if (item.id == keyExtraRinse) {
                // isIncluded comes from the selected bundle's includes flags; with no matching
                // bundle, every row is marked not included.
                item.isSelected = info.mods.contains(keyExtraRinse)
                val enabled = bundleMod?.includes?.isExtraRinse ?: false
                item.isIncluded = enabled
                if (item.isSelected) {
                    // hasMods records whether extra rinse, prewash, extra time, high-speed spin,
                    // increased water level or warm rinse is selected.
                    hasMods = true
                }
            }

            if (item.id == keyOzone) {
                item.isSelected = info.mods.contains(keyOzone)
                val enabled = bundleMod?.includes?.isOzone ?: false
                item.isIncluded = enabled
            }

            if (item.id == keyPrewash) {
                item.isSelected = info.mods.contains(keyPrewash)
                val enabled = bundleMod?.includes?.isPrewash ?: false
                item.isIncluded = enabled
                if (item.isSelected) {
                    hasMods = true
                }
            }

            if (item.id == keySpeed) {
                item.isSelected = info.mods.contains(keySpeed)
                val enabled = bundleMod?.includes?.isSpeed ?: false
                item.isIncluded = enabled
                // hasModifiers is assigned rather than OR-ed, so it reflects only the speed row.
                hasModifiers = item.isSelected
            }

            if (item.id == keyDispenseSoap) {
                item.isSelected = info.extras.contains(keyDispenseSoap)
                val enabled = bundleMod?.includes?.isDispenseSoap ?: false
                item.isIncluded = enabled
            }

            if (item.id == keyDispenseBleach) {
                item.isSelected = info.extras.contains(keyDispenseBleach)
                val enabled = bundleMod?.includes?.isDispenseBleach ?: false
                item.isIncluded = enabled
            }

            if (item.id == keyDispenseSoftener) {
                item.isSelected = info.extras.contains(keyDispenseSoftener)
                val enabled = bundleMod?.includes?.isDispenseSoftener ?: false
                item.isIncluded = enabled
            }

            if (item.id == keyExtraTime) {
                item.isSelected = info.extras.contains(keyExtraTime)
                val enabled = bundleMod?.includes?.isExtraTime ?: false
                item.isIncluded = enabled
                if (item.isSelected) {
                    hasMods = true
                }
            }

            if (item.id == keyHighSpeedSpin) {
                item.isSelected = info.extras.contains(keyHighSpeedSpin)
                val enabled = bundleMod?.includes?.isHighSpeedSpin ?: false
                item.isIncluded = enabled
                if (item.isSelected) {
                    hasMods = true
                }
            }

            if (item.id == keyIncreasedWaterLevel) {
                item.isSelected = info.extras.contains(keyIncreasedWaterLevel)
                val enabled = bundleMod?.includes?.isIncreasedWaterLevel ?: false
                item.isIncluded = enabled
                if (item.isSelected) {
                    hasMods = true
                }
            }

            if (item.id == keyWarmRinse) {
                item.isSelected = info.extras.contains(keyWarmRinse)
                val enabled = bundleMod?.includes?.isWarmRinse ?: false
                item.isIncluded = enabled
                if (item.isSelected) {
                    hasMods = true
                }
            }
        }

        // if we have a bundle set, then mods become enabled/disabled
        val bundle = bundleMod?.id ?: null
        // When no bundle row matched, bundle is null and this test still passes. hasMods therefore
        // stays false only when the selected bundle is "0" and none of the six options above is
        // selected.
        if (noBundleId != bundle) {
            hasMods = true
        }

        // Worked case: bundle 0 with only speed selected gives hasMods false and hasModifiers
        // true. Speed stays tappable, while extra rinse, prewash, extra time, high-speed spin,
        // increased water level and warm rinse are disabled; ozone and the three dispense extras
        // depend only on zeroOnly.
        for (item in infos) {
            if (item.type == MachineAdvancedItem.TYPE_BUNDLE) {
                if (zeroOnly) {
                    item.isEnabled = noBundleId == item.id
                } else {
                    item.isEnabled = true
                }
            }
            if (item.id == keyExtraRinse) item.isEnabled = !zeroOnly && !hasModifiers
            if (item.id == keyOzone) item.isEnabled = !zeroOnly
            if (item.id == keyPrewash) item.isEnabled = !zeroOnly && !hasModifiers
            if (item.id == keySpeed) item.isEnabled = !zeroOnly && !hasMods
            if (item.id == keyDispenseSoap) item.isEnabled = !zeroOnly
            if (item.id == keyDispenseBleach) item.isEnabled = !zeroOnly
            if (item.id == keyDispenseSoftener) item.isEnabled = !zeroOnly
            if (item.id == keyExtraTime) item.isEnabled = !zeroOnly && !hasModifiers
            if (item.id == keyHighSpeedSpin) item.isEnabled = !zeroOnly && !hasModifiers
            if (item.id == keyIncreasedWaterLevel) item.isEnabled = !zeroOnly && !hasModifiers
            if (item.id == keyWarmRinse) item.isEnabled = !zeroOnly && !hasModifiers
        }
        notifyDataSetChanged()
    }

    /**
     * A null argument is ignored and keeps the current rows. Otherwise the rows are rebuilt as new
     * objects, so flags set by an earlier updateFromInfo do not carry over.
     */
    fun setData(data: Advanced?) {
        if (data == null) return
        this.data = data
        items = buildItems(data)
        // Sizes are measured only once the adapter is attached; if setData comes first, they keep
        // their earlier values until setData runs again.
        if (recyclerView != null) {
            val context = recyclerView!!.context
            if (context != null) {
                subtitleHeight = measureSubtitleHeight(context)
                titleHeight = measureTitleHeight(context)
                margin = context.resources.getDimensionPixelSize(DimenIds.option_margin)
                padding = context.resources.getDimensionPixelSize(DimenIds.option_padding)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Keeping the RecyclerView lets setData and the measuring helpers reach a Context.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Every row gets the shared subtitle height and a minimum height of subtitle plus title plus
     * margin plus padding. For example, 60 + 40 + 16 + 24 gives 140 pixels.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        itemHolder.subtitleView.setHeight(subtitleHeight)
        itemHolder.itemView.minimumHeight = subtitleHeight + titleHeight + margin + padding
        val item = items?.get(position)
        if (item != null) {
            // The tag is how ItemViewHolder.onClick finds the row's item.
            itemHolder.itemView.tag = item
            if (item.hasNameOverride) {
                itemHolder.titleView.text = item.name
            } else {
                itemHolder.titleView.text = resolveTextResource(holder.itemView.context, item.name)
            }
            if (item.hasDescriptionOverride) {
                itemHolder.subtitleView.text = item.subtitle
            } else {
                itemHolder.subtitleView.text = resolveTextResource(holder.itemView.context, item.subtitle)
            }
            val context = holder.itemView.context
            itemHolder.actionView.text = context.resources.getString(StringRes.included)
            // The "included" label and the selection icon are shown alternately, never both, so an
            // included option shows no checkbox icon.
            itemHolder.actionView.visibility = if (item.isIncluded) View.VISIBLE else View.INVISIBLE
            itemHolder.iconView.visibility = if (!item.isIncluded) View.VISIBLE else View.INVISIBLE
            if (item.isSelected) {
                itemHolder.iconView.setImageDrawable(context.resources.getDrawable(DrawableIds.ic_option_selected))
            } else {
                itemHolder.iconView.setImageDrawable(context.resources.getDrawable(DrawableIds.ic_option_unselected))
            }
            // A disabled row keeps its slot in the list, but its content row is made invisible.
            if (item.isEnabled) {
                itemHolder.titleView.setTextColor(context.getColor(
                        if (item.isIncluded || item.isSelected) ColorIds.option_title_highlighted else ColorIds.option_title_default))
                itemHolder.rowLayout.visibility = View.VISIBLE
            } else {
                itemHolder.titleView.setTextColor(context.resources.getColor(ColorIds.option_title_disabled))
                itemHolder.rowLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The row is inflated without attaching it to parent, as RecyclerView expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
                LayoutInflater.from(parent.context).inflate(LayoutIds2.item_advanced_option, parent, false) as ViewGroup
        return ItemViewHolder(v, viewType)
    }

    fun setListener(listener: OnParamsSelectedListener) {
        this.listener = listener
    }

    /**
     * Returns null without redrawing when zero-only is requested while it is already on. Otherwise
     * it stores the flag, redraws, and returns no-bundle options (bundle 0, all flags false), also
     * when switching the mode off.
     */
    fun setZeroOnly(onlyZero: Boolean): CycleOptions? {
        if (onlyZero && this.zeroOnly) return null
        this.zeroOnly = onlyZero
        notifyDataSetChanged()
        return buildNonBundleParams(noBundleId)
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    /**
     * Click handling covers the whole row; the item comes from the tag set in onBindViewHolder.
     */
    inner class ItemViewHolder(v: ViewGroup) : RecyclerView.ViewHolder(v), View.OnClickListener {
        private var viewType: Int
        val titleView: TextView
        val subtitleView: TextView
        val actionView: TextView
        val iconView: ImageView
        val rowLayout: LinearLayout

        /**
         * The secondary constructor runs the init block first, then overwrites viewType's
         * TYPE_UNKNOWN with the given value.
         */
        constructor(v: ViewGroup, viewType: Int) : this(v) {
            this.viewType = viewType
        }

        override fun onClick(v: View) {
            if (listener != null) {
                val item = v.tag as MachineAdvancedItem
                // Disabled rows and rows already included in the bundle ignore taps. A bundle tap
                // selects that bundle alone and clears every option; a modifier or extra tap keeps
                // the current bundle and flips only that option.
                if (item.isEnabled && !item.isIncluded) {
                    val params = if (item.type == MachineAdvancedItem.TYPE_BUNDLE) {
                        buildNonBundleParams(item.id)
                    } else {
                        buildBundleParams(item.name)
                    }
                    listener!!.onParamsSelected(params)
                }
            }
        }

        init {
            viewType = MachineAdvancedItem.TYPE_UNKNOWN
            v.setOnClickListener(this)
            // Each lookup uses !!, so inflating a layout that lacks one of these ids throws here.
            titleView = v.findViewById(ViewIds.option_title)!!
            subtitleView = v.findViewById(ViewIds.option_subtitle)!!
            actionView = v.findViewById(ViewIds.option_included)!!
            iconView = v.findViewById(ViewIds.option_icon)!!
            rowLayout = v.findViewById(ViewIds.option_row)!!
        }
    }

    init {
        washer = isWasher
    }
}
