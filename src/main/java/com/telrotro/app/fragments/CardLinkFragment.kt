/*
 * Shows two QR codes for the user: one built from the stored token and one from a shortcode
 * fetched through the view model. Two filter labels switch which image is visible. Screen
 * brightness is forced to full in onResume and set back in onPause to the value saved in
 * onCreateView. The binding must exist before onViewCreated attaches the view model to it and
 * before selectFilter touches the images.
 */
package com.telrotro.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.telrotro.app.Constants
import com.telrotro.app.R
import com.telrotro.app.api.Resource
import com.telrotro.app.databinding.FragmentCardLinkBinding
import com.telrotro.app.viewModels.CardLinkViewModel
import com.google.gson.JsonObject

class CardLinkFragment : Fragment() {

    lateinit var binding: FragmentCardLinkBinding
    private lateinit var viewModel: CardLinkViewModel
    /**
     * Window brightness saved in onCreateView; it stays -1 until then.
     */
    private var originalBrightness: Float = -1F

    /**
     * Click handler for both filter labels. A tap on the label that is already selected does
     * nothing. Otherwise the tapped label is selected, the images are swapped and every child of
     * the label's parent is recolored, so that parent must hold only TextViews.
     */
    private fun selectFilter(v: View) {
        val clickedFilter = v as TextView
        if (clickedFilter.isSelected) return
        clickedFilter.isSelected = true
        // Each tap on the unselected filter flips both images. Starting with exactly one image
        // visible keeps exactly one visible after every tap.
        binding.qrImage1.visibility = if (binding.qrImage1.visibility == View.VISIBLE)
            View.GONE else View.VISIBLE
        binding.qrImage2.visibility = if (binding.qrImage2.visibility != View.VISIBLE)
            View.VISIBLE else View.GONE
        val parent = v.getParent() as ViewGroup
        val count: Int = parent.childCount

        for (i in 0 until count) {
            val current: View = parent.getChildAt(i)
            val other = current as TextView
            if (other != clickedFilter) {
                other.isSelected = false
                other.setTextColor(this.resources.getColor(R.color.black))
            } else {
                other.setTextColor(this.resources.getColor(R.color.colorPrimary))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Full brightness while the codes are shown; restored in onPause
        originalBrightness = activity?.window?.attributes?.screenBrightness ?: 0.5f
        binding = FragmentCardLinkBinding.inflate(inflater, container, false)
        // filter1 starts selected, so only a tap on filter2 changes anything at first.
        binding.filter1.isSelected = true
        binding.filter1.setTextColor(this.resources.getColor(R.color.colorPrimary))
        binding.filter1.setOnClickListener { view: View -> selectFilter(view) }
        binding.filter2.setOnClickListener { view: View -> selectFilter(view) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let { window ->
            val params = window.attributes
            params.screenBrightness = 1.0f
            window.attributes = params
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.let { window ->
            val params = window.attributes
            params.screenBrightness = originalBrightness
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(getString(R.string.x_card, getString(R.string.app_name)))
        viewModel = ViewModelProviders.of(this).get(CardLinkViewModel::class.java)
        binding.cardLink = viewModel
        // With no token, the first QR image is not assigned here.
        val myId: String? = Constants.getToken(activity)
        if (myId != null) {
            viewModel.qrImageOne = viewModel.generateQR(myId)
        }
        viewModel.pullUserShortcode().observe(this, Observer {
            // A response without data is ignored; otherwise payload.shortcode becomes the content
            // of the second QR code.
            val json: JsonObject = (it.data as JsonObject?) ?: return@Observer
            val payloadJson: JsonObject = json.getAsJsonObject("payload")
            val code: String = payloadJson["shortcode"].asString
            viewModel.qrImageTwo = viewModel.generateQR(code)
            // Rebinds every field so the layout picks up qrImageTwo, which was set directly on the
            // view model.
            binding.invalidateAll()
            // filter2 only gets its label once the shortcode has arrived.
            binding.filter2.text = getString(R.string.alternative)
        })
    }
}
