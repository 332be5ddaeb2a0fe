/*
 * Shows a card with two tab-like text views that switch between iconView and thumbView, and keeps
 * the screen at full brightness while the fragment is resumed. onCreateView saves the window
 * brightness, onResume sets it to 1.0 and onPause restores the saved value. onViewCreated builds
 * the QR bitmap from the session token. It then observes fetchQrDetails, encodes the payload
 * shortcode as shareBitmap and rebinds the layout.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding.ItemCardBinding
import app.resources2.AppSession
import app.resources2.BoolIds
import app.resources2.StringRes
import app.viewmodel.QrCodeViewModel

class PaymentCodeFragment : Fragment() {

    lateinit var binding: ItemCardBinding
    private lateinit var viewModel: QrCodeViewModel

    private var savedBrightness = -1f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window value of -1 means no override, so restoring it hands brightness back to the
        // system. 0.5 is used only when there is no activity or window.
        savedBrightness = activity?.window?.attributes?.screenBrightness ?: 0.5f

        binding  = ItemCardBinding.inflate(inflater, container, false)
        // The title starts selected, so tapping it does nothing until the subtitle has been
        // chosen.
        binding.titleView.isSelected = true
        binding.titleView.setTextColor(resources.getColor(BoolIds.accent))
        binding.titleView.setOnClickListener {
            it as TextView
            // Tapping the already-selected tab returns early, so both visibilities flip exactly
            // once per switch.
            if (it.isSelected) return@setOnClickListener
            it.isSelected = true
            binding.iconView.visibility =
                if (binding.iconView.visibility == View.VISIBLE) View.GONE
                else View.VISIBLE
            binding.thumbView.visibility =
                if (binding.thumbView.visibility == View.VISIBLE) View.GONE
                else View.VISIBLE
            (it.parent as ViewGroup).forEach { tv ->
                tv as TextView
                if (tv != it) {
                    tv.isSelected = false
                    tv.setTextColor(resources.getColor(BoolIds.inactive))
                } else {
                    tv.setTextColor(resources.getColor(BoolIds.accent))
                }
            }
        }

        // Same switching logic as the title listener, applied from the subtitle side.
        binding.subtitleView.setOnClickListener {
            it as TextView
            if (it.isSelected) return@setOnClickListener
            it.isSelected = true
            binding.iconView.visibility =
                if (binding.iconView.visibility == View.VISIBLE) View.GONE
                else View.VISIBLE
            binding.thumbView.visibility =
                if (binding.thumbView.visibility == View.VISIBLE) View.GONE
                else View.VISIBLE
            (it.parent as ViewGroup).forEach { tv ->
                tv as TextView
                if (tv != it) {
                    tv.isSelected = false
                    tv.setTextColor(resources.getColor(BoolIds.inactive))
                } else {
                    tv.setTextColor(resources.getColor(BoolIds.accent))
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reassigning the attributes after the change reapplies the window layout at once.
        activity?.window?.let { w -> w.attributes = w.attributes.apply { screenBrightness = 1.0f } }
    }

    override fun onPause() {
        super.onPause()
        // Restores the level read in onCreateView; onResume raises it again if the screen is
        // shown again without recreating the view.
        activity?.window?.let { w -> w.attributes = w.attributes.apply { screenBrightness = savedBrightness } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(StringRes.titleFormat, getString(StringRes.screenName)))
        viewModel = run { ViewModelProviders.of(this) }
            .get(QrCodeViewModel::class.java)
        binding.setViewModel(viewModel)

        // qrBitmap is set only when the session returns a token.
        AppSession.getToken(activity)?.let { viewModel.qrBitmap = viewModel.encodeQrBitmap(it) }
        viewModel.fetchQrDetails().observe(this, { result ->
            result.data?.let { data ->
                val shortcode = data.getAsJsonObject("payload").get("shortcode").asString
                viewModel.shareBitmap = viewModel.encodeQrBitmap(shortcode!!)
                // Rebinds all expressions so the layout picks up the new shareBitmap.
                binding.invalidateAll()
                binding.subtitleView.text = getString(StringRes.shortcodeLabel)
            }
        })
    }
}
