/*
 * Turns one machine's advanced options into a selectable RecyclerView list of bundle, modifier and
 * extra rows, and turns taps on those rows into SetCycleParamsAdvanced requests. setData builds
 * the item list and, once the adapter is attached, measures the tallest title and subtitle so
 * every row gets the same height. onSelectionUpdate copies a SelectedModifier state into each
 * item's selected, included and enabled flags and redraws. A row tap reads the item from the
 * view's tag and sends the listener either a bundle-only request or the current state with that
 * row flipped. The recyclerView, items and bundleZeroOnly fields are shared by all of these paths.
 */
package com.telrotro.app.adapters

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

import com.telrotro.app.R
import com.telrotro.app.models.MachineAdvanced
import com.telrotro.app.models.MachineBundles
import com.telrotro.app.models.SelectedModifier
import com.telrotro.app.pojo.SetCycleParamsAdvanced
import com.telrotro.app.pojo.SetCycleParamsModifiers
import com.telrotro.app.pojo.SetCycleParmasExtras

/**
 * isWasher only picks the subtitle key for bundles named NONE when items are built, so a later
 * setWasher affects only the next setData.
 */
class MachineAdvancedAdapter(isWasher: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Last non-null MachineAdvanced given to setData; onSelectionUpdate looks up the chosen
     * bundle's includes in it.
     */
    private var data: MachineAdvanced? = null
    /**
     * Set by setOnlyBundleZero and read by onSelectionUpdate: while true, only the bundle with id
     * "0" can be enabled and every modifier and extra row is disabled.
     */
    private var bundleZeroOnly = false
    /**
     * These four pixel sizes are filled in by setData and stay 0 until it runs while the adapter
     * is attached; onBindViewHolder adds them up to get a row's minimum height.
     */
    private var subtitleHeight = 0
    private var titleHeight = 0
    private var circleSize = 0
    private var itemPadding = 0
    private var recyclerView: RecyclerView? = null
    private var washer = isWasher
    /**
     * Null until the first non-null setData, so getItemCount reports 0 and the other methods do
     * nothing before then.
     */
    private var items: List<MachineAdvancedItem>? = null
    private var itemClickListener: ItemClickListener? = null
    /**
     * These ids also serve as base string resource names; for example "ozone" gives the title key
     * ozone and the subtitle key ozone_subtitle.
     */
    private val extraRinseId = "extraRinse"
    private val ozoneId = "ozone"
    private val prewashId = "prewash"
    private val speedId = "speed"
    private val dispenseSoapId = "dispenseSoap"
    private val dispenseBleachId = "dispenseBleach"
    private val dispenseSoftenerId = "dispenseSoftener"
    private val extraTimeId = "extraTime"
    private val highSpeedSpinId = "highSpeedSpin"
    private val increasedWaterLevelId = "increasedWaterLevel"
    private val warmRinseId = "warmRinse"
    /**
     * Bundle ids are strings of digits, because buildRequestParamsFromData and buildBundleRequest
     * turn them into an Int with toInt.
     */
    private val zeroBundleId = "0"
    private val bundle1Id = "1"
    private val bundle2Id = "2"

    /**
     * Items must be assigned before the measuring below, because measureMaxTextHeight walks
     * this.items; if the adapter is not attached yet, the old heights are kept.
     */
    fun setData(data: MachineAdvanced?) {
        if (data == null) {
            return
        }
        this.data = data
        this.items = buildItems(data)
        this.recyclerView?.let { view ->
            view.context?.let { context ->
                this.subtitleHeight = measureSubtitleHeight(context)
                this.titleHeight = measureTitleHeight(context)
                this.circleSize = context.resources.getDimensionPixelSize(R.dimen.machine_modifier_circle_size)
                this.itemPadding = context.resources.getDimensionPixelSize(R.dimen.machine_modifier_view_padding)
            }
        }
        // A full redraw, since the number of rows and their heights may both have changed.
        this.notifyDataSetChanged()
    }

    /**
     * Row order is fixed: all bundles in data order, then the modifiers extraRinse, ozone,
     * prewash, speed, then the extras soap, bleach, softener, extraTime, highSpeedSpin,
     * increasedWaterLevel, warmRinse. onSelectionUpdate relies on bundles coming first.
     */
    private fun buildItems(data: MachineAdvanced): List<MachineAdvancedItem> {
        // Capacity is only a size hint, taken from the counts the model reports.
        val result: MutableList<MachineAdvancedItem> =
            ArrayList(data.bundles.size + data.numMods() + data.numExtras())
        for (bundle in data.bundles) {
            // A bundle without a name gets the literal "null", so its title key is "null" and its
            // subtitle key is "null_subtitle".
            var name = bundle.name ?: "null"
            var subtitle = "${name}_subtitle"
            // For example, a bundle named NONE on a washer gets the subtitle key
            // NONE_washer_subtitle instead of NONE_subtitle.
            if ("NONE" == name) {
                subtitle = if (this.washer) {
                    name + "_washer_subtitle"
                } else {
                    name + "_dryer_subtitle"
                }
            }
            val item = MachineAdvancedItem(
                bundle.id,
                name,
                subtitle,
                MachineAdvancedItem.TYPE_BUNDLE,
                bundle
            )
            val messages = data.messages
            // Only bundles "1" and "2" can have server-provided text; all other bundles always go
            // through resource lookup.
            if (this.bundle1Id == bundle.id && null != messages) {
                applyOverrides(item, messages.bundle1Name, messages.bundle1Description)
            }
            if (this.bundle2Id == bundle.id && null != messages) {
                applyOverrides(item, messages.bundle2Name, messages.bundle2Description)
            }
            // The bundle's own enabled flag applies only until onSelectionUpdate recomputes
            // enablement.
            item.isEnabled = bundle.enabled
            result.add(item)
        }
        // The extraRinse row takes the modifier2 texts, and the prewash row below takes the
        // modifier1 texts.
        if (data.mods.isExtraRinse) {
            val item = MachineAdvancedItem(
                this.extraRinseId,
                this.extraRinseId,
                "${this.extraRinseId}_subtitle",
                MachineAdvancedItem.TYPE_MODIFIER
            )
            val messages = data.messages
            if (null != messages) {
                applyOverrides(item, messages.modifier2Name, messages.modifier2Description)
            }
            result.add(item)
        }
        if (data.mods.isOzone) {
            result.add(
                MachineAdvancedItem(
                    this.ozoneId,
                    this.ozoneId,
                    "${this.ozoneId}_subtitle",
                    MachineAdvancedItem.TYPE_MODIFIER
                )
            )
        }
        if (data.mods.isPrewash) {
            val item = MachineAdvancedItem(
                this.prewashId,
                this.prewashId,
                "${this.prewashId}_subtitle",
                MachineAdvancedItem.TYPE_MODIFIER
            )
            val messages = data.messages
            if (null != messages) {
                applyOverrides(item, messages.modifier1Name, messages.modifier1Description)
            }
            result.add(item)
        }
        if (data.mods.isSpeed) {
            result.add(
                MachineAdvancedItem(
                    this.speedId,
                    this.speedId,
                    "${this.speedId}_subtitle",
                    MachineAdvancedItem.TYPE_MODIFIER
                )
            )
        }
        // Each extra is added only if the machine's extras flag is set, so a machine with no flags
        // set shows bundles alone.
        if (data.extras.isDispenseSoap) {
            result.add(
                MachineAdvancedItem(
                    this.dispenseSoapId,
                    this.dispenseSoapId,
                    "${this.dispenseSoapId}_subtitle",
                    MachineAdvancedItem.TYPE_EXTRA
                )
            )
        }
        if (data.extras.isDispenseBleach) {
            result.add(
                MachineAdvancedItem(
                    this.dispenseBleachId,
                    this.dispenseBleachId,
                    "${this.dispenseBleachId}_subtitle",
                    MachineAdvancedItem.TYPE_EXTRA
                )
            )
        }
        if (data.extras.isDispenseSoftener) {
            result.add(
                MachineAdvancedItem(
                    this.dispenseSoftenerId,
                    this.dispenseSoftenerId,
                    "${this.dispenseSoftenerId}_subtitle",
                    MachineAdvancedItem.TYPE_EXTRA
                )
            )
        }
        if (data.extras.isExtraTime) {
            result.add(
                MachineAdvancedItem(
                    this.extraTimeId,
                    this.extraTimeId,
                    "${this.extraTimeId}_subtitle",
                    MachineAdvancedItem.TYPE_EXTRA
                )
            )
        }
        if (data.extras.isHighSpeedSpin) {
            result.add(
                MachineAdvancedItem(
                    this.highSpeedSpinId,
                    this.highSpeedSpinId,
                    "${this.highSpeedSpinId}_subtitle",
                    MachineAdvancedItem.TYPE_EXTRA
                )
            )
        }
        if (data.extras.isIncreasedWaterLevel) {
            result.add(
                MachineAdvancedItem(
                    this.increasedWaterLevelId,
                    this.increasedWaterLevelId,
                    "${this.increasedWaterLevelId}_subtitle",
                    MachineAdvancedItem.TYPE_EXTRA
                )
            )
        }
        if (data.extras.isWarmRinse) {
            result.add(
                MachineAdvancedItem(
                    this.warmRinseId,
                    this.warmRinseId,
                    "${this.warmRinseId}_subtitle",
                    MachineAdvancedItem.TYPE_EXTRA
                )
            )
        }
        return result
    }

    /**
     * A null argument leaves that field as a resource key; a non-null one replaces it with literal
     * text and sets the flag that makes binding and measuring show it unchanged.
     */
    private fun applyOverrides(
        item: MachineAdvancedItem, newName: String?, newDescription: String?
    ) {
        newName?.let {
            item.name = it
            item.hasNameOverride = true
        }
        newDescription?.let {
            item.subtitle = it
            item.hasDescriptionOverride = true
        }
    }

    /**
     * The subtitle is measured at 14sp with 1.5 line spacing, and the title below at 20sp with
     * single spacing; these must match the row layout, or text gets clipped or leaves gaps.
     */
    private fun measureSubtitleHeight(context: Context): Int {
        val width: Int = context.resources.getDimensionPixelSize(R.dimen.machine_modifier_view_width)
        val padding: Int = context.resources.getDimensionPixelSize(R.dimen.machine_modifier_view_padding)
        val subtitleTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.als_font)
        return measureMaxTextHeight(14, subtitleTypeface, 1.5f, width, padding, true)
    }

    private fun measureTitleHeight(context: Context): Int {
        val width: Int = context.resources.getDimensionPixelSize(R.dimen.machine_modifier_view_width)
        val padding: Int = context.resources.getDimensionPixelSize(R.dimen.machine_modifier_view_padding)
        val titleTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.als_font_bold)
        return measureMaxTextHeight(20, titleTypeface, 1f, width, padding, false)
    }

    /**
     * Returns the tallest measured height over all items, or 0 when items is null or empty. For
     * example, subtitle heights of 40, 62 and 55 px give 62, so every row reserves 62 px.
     */
    private fun measureMaxTextHeight(
        textSize: Int,
        typeface: Typeface?,
        lineSpacingMultiplier: Float,
        width: Int,
        padding: Int,
        isSubtitle: Boolean
    ): Int {
        var maxHeight = 0
        // The context comes from the attached RecyclerView; while detached it is null and
        // resolveStringResource returns "null".
        items?.let { list ->
            val context = this.recyclerView?.context
            for (item in list) {
                // Measuring resolves each text as a resource name, except where an override holds
                // literal text, which is measured as shown.
                val text = if (isSubtitle) {
                    if (item.hasDescriptionOverride) item.subtitle else resolveStringResource(context, item.subtitle)
                } else {
                    if (item.hasNameOverride) item.name else resolveStringResource(context, item.name)
                }
                val textHeight = getTextHeight(text, textSize, typeface, lineSpacingMultiplier, width, padding)
                maxHeight = maxOf(maxHeight, textHeight)
            }
        }
        return maxHeight
    }

    /**
     * Looks up a string resource by name at runtime. A null name or context returns the literal
     * "null", and a name with no matching resource (id 0) returns an empty string.
     */
    private fun resolveStringResource(context: Context?, aString: String?): String {
        if (null == aString || null == context) {
            return "null"
        }
        val packageName = context.packageName
        val resId = context.resources.getIdentifier(aString, "string", packageName)
        return if (resId != 0) context.getString(resId) else ""
    }

    /**
     * Builds a throwaway TextView only to read its measured height; nothing is added to the
     * screen.
     */
    fun getTextHeight(
        text: CharSequence, textSize: Int, typeface: Typeface?, lineSpacingMultiplier: Float, width: Int, padding: Int
    ): Int {
        val textView = getTextView(text, textSize, typeface, lineSpacingMultiplier, width, padding)
        return textView.measuredHeight
    }

    fun getTextView(
        text: CharSequence, textSize: Int, typeface: Typeface?, lineSpacingMultiplier: Float, width: Int, padding: Int
    ): TextView {
        val context = recyclerView?.context
        val view = TextView(context)
        view.text = text
        view.typeface = typeface
        // Adds 5 px to each side and uses the padding value as bottom padding, which makes the
        // text width smaller and can add wrapped lines.
        view.setPadding(padding + 5, 0, padding + 5, padding)
        view.setLineSpacing(0f, lineSpacingMultiplier)
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so textSize is in scale-independent pixels and
        // follows the user's font scale.
        view.setTextSize(2, textSize.toFloat())
        // Width is AT_MOST, so text wraps at most at the row width, and height is UNSPECIFIED, so
        // the measured height holds every wrapped line.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view
    }

    fun isWasher(): Boolean {
        return this.washer
    }

    /**
     * Gets the request built for an enabled, not-included row when it is tapped.
     */
    interface ItemClickListener {
        fun onItemClick(params: SetCycleParamsAdvanced)
    }

    /**
     * Stored because text measuring and resource lookup need a context before any view holder
     * exists.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Every row gets the same subtitle height and minimum height. For example, subtitle 62, title
     * 30, circle 48 and padding 16 give a 156 px minimum.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vih = holder as ViewItemHolder
        vih.itemSubtitle.height = this.subtitleHeight
        vih.itemView.minimumHeight = this.subtitleHeight + this.titleHeight + this.circleSize + this.itemPadding
        val li = this.items?.get(position)
        // The tag lets ViewItemHolder.onClick find the item that belongs to the tapped view.
        li?.let { item ->
            vih.itemView.tag = item
            if (item.hasNameOverride) {
                vih.itemTitle.text = item.name
            } else {
                vih.itemTitle.text = resolveStringResource(holder.itemView.context, item.name)
            }
            if (item.hasDescriptionOverride) {
                vih.itemSubtitle.text = item.subtitle
            } else {
                vih.itemSubtitle.text = resolveStringResource(holder.itemView.context, item.subtitle)
            }
            val context: Context = holder.itemView.context
            vih.itemNote.text = context.resources.getString(R.string.included_in_bundle)
            // An included item shows the bundle note in place of its selection circle; INVISIBLE
            // keeps the space, so rows stay aligned.
            vih.itemNote.visibility = if (item.isIncluded) View.VISIBLE else View.INVISIBLE
            vih.selectionCircle.visibility = if (item.isIncluded) View.INVISIBLE else View.VISIBLE
            if (item.isSelected) {
                vih.selectionCircle.setImageDrawable(context.resources.getDrawable(R.drawable.check_active))
            } else {
                vih.selectionCircle.setImageDrawable(context.resources.getDrawable(R.drawable.circle_plus))
            }
            // Enabled titles are primary colored when selected or included and black otherwise;
            // disabled titles turn light gray and hide the bottom row.
            if (item.isEnabled) {
                vih.itemTitle.setTextColor(
                    context.getColor(when {
                        item.isIncluded || item.isSelected -> R.color.colorPrimary
                        else -> R.color.black
                    })
                )
                vih.bottomRow.visibility = View.VISIBLE
            } else {
                vih.itemTitle.setTextColor(context.resources.getColor(R.color.textColorGrayLight))
                vih.bottomRow.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The default item view type is passed through, because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val v = layoutInflater.inflate(R.layout.item_machine_advanced_list, parent, false) as ViewGroup
        return ViewItemHolder(v, viewType)
    }

    /**
     * Zero until setData has built items.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Two passes: the first sets selection and inclusion from info and collects flags, and the
     * second uses those flags to set isEnabled. A selected bundle is found before any modifier row
     * only because buildItems puts bundles first.
     */
    fun onSelectionUpdate(info: SelectedModifier) {
        items?.let { list ->
            var bundle: MachineBundles? = null
            var anyModifierSelected = false
            var modifierPrewashSpeedRinse = false
            for (item in list) {
                if (item.type == MachineAdvancedItem.TYPE_BUNDLE) {
                    // info.bundle is compared as text with the string id, so bundle 1 matches the
                    // id "1".
                    if (item.id == info.bundle.toString()) {
                        item.isSelected = true
                        bundle = this.data?.bundles?.filter { it.id == item.id }?.first()
                    } else {
                        item.isSelected = false
                    }
                }
                // Selecting extraRinse, prewash, extraTime, highSpeedSpin, increasedWaterLevel or
                // warmRinse sets anyModifierSelected; ozone, speed, soap, bleach and softener do
                // not.
                if (item.id == this.extraRinseId) {
                    item.isSelected = info.mods.contains(this.extraRinseId)
                    item.isIncluded = bundle?.includes?.isExtraRinse ?: false
                    if (item.isSelected) {
                        anyModifierSelected = true
                    }
                }
                if (item.id == this.ozoneId) {
                    item.isSelected = info.mods.contains(this.ozoneId)
                    item.isIncluded = bundle?.includes?.isOzone ?: false
                }
                if (item.id == this.prewashId) {
                    item.isSelected = info.mods.contains(this.prewashId)
                    item.isIncluded = bundle?.includes?.isPrewash ?: false
                    if (item.isSelected) {
                        anyModifierSelected = true
                    }
                }
                if (item.id == this.speedId) {
                    item.isSelected = info.mods.contains(this.speedId)
                    item.isIncluded = bundle?.includes?.isSpeed ?: false
                    // Despite its name, this flag comes only from the speed row's selection and
                    // then disables the six rows in the second pass.
                    modifierPrewashSpeedRinse = item.isSelected
                }
                if (item.id == this.dispenseSoapId) {
                    item.isSelected = info.extras.contains(this.dispenseSoapId)
                    item.isIncluded = bundle?.includes?.isDispenseSoap ?: false
                }
                if (item.id == this.dispenseBleachId) {
                    item.isSelected = info.extras.contains(this.dispenseBleachId)
                    item.isIncluded = bundle?.includes?.isDispenseBleach ?: false
                }
                if (item.id == this.dispenseSoftenerId) {
                    item.isSelected = info.extras.contains(this.dispenseSoftenerId)
                    item.isIncluded = bundle?.includes?.isDispenseSoftener ?: false
                }
                if (item.id == this.extraTimeId) {
                    item.isSelected = info.extras.contains(this.extraTimeId)
                    item.isIncluded = bundle?.includes?.isExtraTime ?: false
                    if (item.isSelected) {
                        anyModifierSelected = true
                    }
                }
                if (item.id == this.highSpeedSpinId) {
                    item.isSelected = info.extras.contains(this.highSpeedSpinId)
                    item.isIncluded = bundle?.includes?.isHighSpeedSpin ?: false
                    if (item.isSelected) {
                        anyModifierSelected = true
                    }
                }
                if (item.id == this.increasedWaterLevelId) {
                    item.isSelected = info.extras.contains(this.increasedWaterLevelId)
                    item.isIncluded = bundle?.includes?.isIncreasedWaterLevel ?: false
                    if (item.isSelected) {
                        anyModifierSelected = true
                    }
                }
                if (item.id == this.warmRinseId) {
                    item.isSelected = info.extras.contains(this.warmRinseId)
                    item.isIncluded = bundle?.includes?.isWarmRinse ?: false
                    if (item.isSelected) {
                        anyModifierSelected = true
                    }
                }
            }
            // Any chosen bundle other than "0", and also no bundle found at all, counts as a
            // selection that disables speed.
            if (zeroBundleId != bundle?.id) {
                anyModifierSelected = true
            }
            // For example, with bundle "0" chosen, speed selected and bundleZeroOnly false, the
            // six rows that can set anyModifierSelected are disabled, while speed and the other
            // four stay enabled.
            for (item in list) {
                if (item.type == MachineAdvancedItem.TYPE_BUNDLE) {
                    // While bundleZeroOnly is set, only bundle "0" is enabled; otherwise every
                    // bundle is enabled, whatever the bundle's own enabled flag says.
                    item.isEnabled = if (this.bundleZeroOnly) {
                        zeroBundleId == item.id
                    } else {
                        true
                    }
                }
                if (item.id == this.extraRinseId) {
                    item.isEnabled = !bundleZeroOnly && !modifierPrewashSpeedRinse
                }
                if (item.id == this.ozoneId) {
                    item.isEnabled = !bundleZeroOnly
                }
                if (item.id == this.prewashId) {
                    item.isEnabled = !bundleZeroOnly && !modifierPrewashSpeedRinse
                }
                if (item.id == this.speedId) {
                    // Speed can be chosen only with bundle "0" and none of the six rows above
                    // selected.
                    item.isEnabled = !bundleZeroOnly && !anyModifierSelected
                }
                if (item.id == this.dispenseSoapId) {
                    item.isEnabled = !bundleZeroOnly
                }
                if (item.id == this.dispenseBleachId) {
                    item.isEnabled = !bundleZeroOnly
                }
                if (item.id == this.dispenseSoftenerId) {
                    item.isEnabled = !bundleZeroOnly
                }
                if (item.id == this.extraTimeId) {
                    item.isEnabled = !bundleZeroOnly && !modifierPrewashSpeedRinse
                }
                if (item.id == this.highSpeedSpinId) {
                    item.isEnabled = !bundleZeroOnly && !modifierPrewashSpeedRinse
                }
                if (item.id == this.increasedWaterLevelId) {
                    item.isEnabled = !bundleZeroOnly && !modifierPrewashSpeedRinse
                }
                if (item.id == this.warmRinseId) {
                    item.isEnabled = !bundleZeroOnly && !modifierPrewashSpeedRinse
                }
            }
            this.notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * Returns null only when bundle-zero-only mode is asked for while already on. In every other
     * case, including turning it off, it returns a request for bundle "0" with every flag false.
     * Row enablement follows the new flag only at the next onSelectionUpdate.
     */
    fun setOnlyBundleZero(onlyZero: Boolean): SetCycleParamsAdvanced? {
        if (onlyZero && bundleZeroOnly) {
            return null
        }
        this.bundleZeroOnly = onlyZero
        this.notifyDataSetChanged()
        return buildBundleRequest(zeroBundleId)
    }

    fun setWasher(washer: Boolean) {
        this.washer = washer
    }

    /**
     * Collects the current selection into a request. The row whose name equals itemNameToToggle is
     * sent with its selection inverted, and every other row keeps its state. For example, with
     * prewash selected, tapping speed gives isPrewash true and isSpeed true.
     */
    fun buildRequestParamsFromData(itemNameToToggle: String? = null): SetCycleParamsAdvanced {
        // Stays -1 when no bundle row is selected.
        var bundleId = -1
        var isExtraRinse = false
        var isOzone = false
        var isPrewash = false
        var isSpeed = false
        var isDispenseSoap = false
        var isDispenseBleach = false
        var isDispenseSoftener = false
        var isExtraTime = false
        var isHighSpeedSpin = false
        var isIncreasedWaterLevel = false
        var isWarmRinse = false

        // The target is matched by the name shown, which is literal text when overridden, not by
        // id, so two rows with the same name would both flip.
        items?.forEach { item ->
            val isTarget = (item.name == itemNameToToggle)
            when (item.type) {
                MachineAdvancedItem.TYPE_BUNDLE -> {
                    if (item.isSelected) {
                        // If more than one bundle were selected, the last one in list order would
                        // win.
                        bundleId = item.id.toInt()
                    }
                }
                else -> when (item.id) {
                    extraRinseId -> isExtraRinse = if (isTarget) !item.isSelected else item.isSelected
                    ozoneId -> isOzone = if (isTarget) !item.isSelected else item.isSelected
                    prewashId -> isPrewash = if (isTarget) !item.isSelected else item.isSelected
                    speedId -> isSpeed = if (isTarget) !item.isSelected else item.isSelected
                    dispenseSoapId -> isDispenseSoap = if (isTarget) !item.isSelected else item.isSelected
                    dispenseBleachId -> isDispenseBleach = if (isTarget) !item.isSelected else item.isSelected
                    dispenseSoftenerId -> isDispenseSoftener = if (isTarget) !item.isSelected else item.isSelected
                    extraTimeId -> isExtraTime = if (isTarget) !item.isSelected else item.isSelected
                    highSpeedSpinId -> isHighSpeedSpin = if (isTarget) !item.isSelected else item.isSelected
                    increasedWaterLevelId -> isIncreasedWaterLevel = if (isTarget) !item.isSelected else item.isSelected
                    warmRinseId -> isWarmRinse = if (isTarget) !item.isSelected else item.isSelected
                }
            }
        }

        // The flags are passed in the order the constructors take them, which differs from the
        // order in which the rows are listed.
        val caps = SetCycleParmasExtras(
            isIncreasedWaterLevel, isHighSpeedSpin, isDispenseSoap,
            isDispenseBleach, isDispenseSoftener, isExtraTime, isWarmRinse
        )
        val mods = SetCycleParamsModifiers(isPrewash, isSpeed, isOzone, isExtraRinse)
        return SetCycleParamsAdvanced(mods, caps, bundleId, -1)
    }

    /**
     * Requests only a bundle, with every modifier and extra set to false, whatever is selected
     * now.
     */
    private fun buildBundleRequest(bundleId: String): SetCycleParamsAdvanced {
        val caps = SetCycleParmasExtras(false, false, false, false, false, false, false)
        val mods = SetCycleParamsModifiers(false, false, false, false)
        return SetCycleParamsAdvanced(mods, caps, bundleId.toInt(), -1)
    }

    inner class ViewItemHolder : RecyclerView.ViewHolder, View.OnClickListener {
        val itemTitle: TextView
        val itemSubtitle: TextView
        val itemNote: TextView
        val selectionCircle: ImageView
        val bottomRow: LinearLayout
        /**
         * Holds the type given at creation; onClick uses the item's own type instead.
         */
        var viewType = MachineAdvancedItem.TYPE_UNKNOWN

        constructor(v: ViewGroup) : super(v) {
            v.setOnClickListener(this)
            this.itemTitle = v.findViewById(R.id.itemTitle)
            this.itemSubtitle = v.findViewById(R.id.itemSubtitle)
            this.itemNote = v.findViewById(R.id.itemNote)
            this.selectionCircle = v.findViewById(R.id.selectionCircle)
            this.bottomRow = v.findViewById(R.id.bottomRow)
        }

        constructor(v: ViewGroup, viewType: Int) : this(v) {
            this.viewType = viewType
        }

        /**
         * A tap does nothing when no listener is set, or when the row is disabled or already
         * included in the chosen bundle.
         */
        override fun onClick(v: View) {
            itemClickListener?.let {
                val li = v.tag as MachineAdvancedItem
                if (li.isEnabled && !li.isIncluded) {
                    // A bundle tap asks for that bundle alone; any other tap sends the current
                    // state with the tapped row flipped.
                    val params: SetCycleParamsAdvanced = when (li.type) {
                        MachineAdvancedItem.TYPE_BUNDLE -> buildBundleRequest(li.id)
                        else -> buildRequestParamsFromData(li.name)
                    }
                    itemClickListener!!.onItemClick(params)
                }
            }
        }
    }
}
