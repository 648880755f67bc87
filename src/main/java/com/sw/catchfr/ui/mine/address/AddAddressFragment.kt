/*
 * Edits an existing delivery address or creates a new one, depending on whether an "address"
 * argument was passed, and deletes an existing one after a confirmation dialog. onViewCreated
 * calls binds, which fills the form from mAddress and wires the listeners. The region picker
 * writes province, city and area straight into mAddress, and the save button copies the remaining
 * fields in after validation. Save and delete go through the activity-scoped
 * AddressDetailViewModel. Their LiveData results return to changeResults or deleteResults, which
 * act only while mIsClick is set and navigate up on success.
 */
package com.sw.catchfr.ui.mine.address

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.sw.catchfr.R
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.view.fragment.BaseFragment
import com.sw.catchfr.core.livedata.LiveDataBinder
import com.sw.catchfr.entity.AddressInfo
import com.sw.catchfr.entity.DialogInfo
import com.sw.catchfr.ui.home.dialog.NormalDialogFragment
import com.sw.catchfr.utils.checkEmpty
import com.sw.catchfr.utils.isMobile
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddAddressFragment : Hilt_AddAddressFragment() {
    override val layoutId: Int = R.layout.fragment_add_address
    /**
     * True only when no address argument was given; it hides the delete button and is never reset
     * to false here.
     */
    var mIsAdd: Boolean = false
    /**
     * Assigned at the start of binds, so it must not be read before onViewCreated has run.
     */
    lateinit var mAddress: AddressInfo

    /**
     * Scoped to the hosting activity rather than this fragment, so its LiveData, and the value it
     * last held, outlive this view and are shared with other fragments in the same activity.
     */
    private val mViewModel: AddressDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AddressDetailViewModel::class.java)
    }

    private fun binds() {
        // A present argument is cast to AddressInfo and edited in place; a missing one starts add
        // mode with a fresh AddressInfo.
        arguments?.get("address")?.let {
            mAddress = it as AddressInfo
        } ?: run {
            mIsAdd = true
            mAddress = AddressInfo()
        }
        requireView().findViewById<TextView>(R.id.tvDel).apply {
            visibility = if (mIsAdd) View.GONE else View.VISIBLE
        }
        requireView().findViewById<EditText>(R.id.address_name_text).apply {
            setText(mAddress.name)
        }
        requireView().findViewById<EditText>(R.id.address_phone_text).apply {
            setText(mAddress.phone)
        }
        // With no province yet, the area field keeps its layout text, so the emptiness check on
        // save decides whether a region was picked.
        if (mAddress.province.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.address_area_text).apply {
                text = "${mAddress.province} ${mAddress.city} ${mAddress.area}"
            }
        }
        requireView().findViewById<EditText>(R.id.address_detail_text).apply {
            setText(mAddress.address)
        }
        requireView().findViewById<Switch>(R.id.address_default_check).apply {
            // The switch is on only when is_default is exactly "10"; saving writes "10" or "0"
            // back.
            isChecked = mAddress.is_default == "10"
        }
        LiveDataBinder.binds(this, mViewModel.addressLiveData, ::changeResults)
        // Delete results go through the same click guard as save results, with their own message.
        LiveDataBinder.binds(this, mViewModel.deleteLiveData, ::deleteResults)
        requireView().findViewById<ImageView>(R.id.btn_back).setOnClickListener(BackClickListener)
        requireView().findViewById<TextView>(R.id.address_area_text).setOnClickListener {
            selectAddress()
        }
        requireView().findViewById<TextView>(R.id.btn_address).setOnClickListener {
            // Checks run in order and the first failure stops the save; province, city and area
            // are not read from text here because the picker has already stored them in mAddress.
            if (!requireView().findViewById<EditText>(R.id.address_name_text).checkEmpty()) return@setOnClickListener
            if (!requireView().findViewById<EditText>(R.id.address_phone_text).isMobile()) return@setOnClickListener
            if (!requireView().findViewById<TextView>(R.id.address_area_text).checkEmpty()) return@setOnClickListener
            if (!requireView().findViewById<EditText>(R.id.address_detail_text).checkEmpty()) return@setOnClickListener
            mAddress.apply {
                name = requireView().findViewById<EditText>(R.id.address_name_text).text.toString()
                phone = requireView().findViewById<EditText>(R.id.address_phone_text).text.toString()
                address = requireView().findViewById<EditText>(R.id.address_detail_text).text.toString()
                is_default = if (requireView().findViewById<Switch>(R.id.address_default_check).isChecked) "10" else "0"
                // Set before the call so that the result it produces is accepted by changeResults.
                mIsClick = true
                this@AddAddressFragment.mViewModel.changeAddress(this)
            }
        }

        requireView().findViewById<TextView>(R.id.tvDel).setOnClickListener {
            NormalDialogFragment.newInstance(
                DialogInfo(
                    getString(R.string.delete_dialog_title),
                    getString(R.string.delete_dialog_info),
                    getString(R.string.charge_dialog_btn1),
                    getString(R.string.charge_dialog_btn2)
                ),
                object : NormalDialogFragment.DialogCallback {
                    override fun onConfirm() {
                        // Shares the mIsClick flag with saving, so whichever result arrives first
                        // clears it.
                        mIsClick = true
                        mViewModel.delAddress(mAddress.id)
                    }

                    override fun onCancel() {
                    }
                }).show(childFragmentManager, "deleteDialog")
        }
    }

    var mIsClick = false

    // Only results requested by a click on this screen are handled
    private fun changeResults(results: Results<Any>) {
        if (!mIsClick) return
        mIsClick = false
        if (results is Results.Success) {
            Toast.makeText(MainApplication.instance(), "修改成功", Toast.LENGTH_SHORT).show()
            // The back button view serves only as an anchor for finding the NavController.
            Navigation.findNavController(requireView().findViewById<ImageView>(R.id.btn_back)).navigateUp()
        } else if (results is Results.Error) {
            Toast.makeText(MainApplication.instance(), results.exception.message ?: "", Toast.LENGTH_SHORT).show()
        }
    }

    private fun deleteResults(results: Results<Any>) {
        if (!mIsClick) return
        mIsClick = false
        if (results is Results.Success) {
            Toast.makeText(MainApplication.instance(), "删除成功", Toast.LENGTH_SHORT).show()
            Navigation.findNavController(requireView().findViewById<ImageView>(R.id.btn_back)).navigateUp()
        } else if (results is Results.Error) {
            Toast.makeText(MainApplication.instance(), results.exception.message ?: "", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Stateless, so a single object serves as the listener.
     */
    private object BackClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            Navigation.findNavController(v).navigateUp()
        }
    }

    private fun selectAddress() {
        val cityPicker = com.lljjcoder.citypickerview.widget.CityPicker.Builder(requireContext())
            .title(getString(R.string.address_title_select))
            .titleBackgroundColor("#FF7FAA")
            .titleTextColor("#FFFFFF")
            .confirTextColor("#FFFFFF")
            .cancelTextColor("#FFFFFF")
            .province(if (mAddress.province.isEmpty()) "北京市" else mAddress.province)
            .city(if (mAddress.city.isEmpty()) "北京市" else mAddress.city)
            .district(mAddress.area)
            .textColor(Color.parseColor("#000000"))
            .provinceCyclic(true)
            .cityCyclic(false)
            .districtCyclic(false)
            .visibleItemsCount(7)
            .itemPadding(10)
            .onlyShowProvinceAndCity(false)
            .build()
        cityPicker.show()
        cityPicker.setOnCityItemClickListener(object : com.lljjcoder.citypickerview.widget.CityPicker.OnCityItemClickListener {
            override fun onSelected(vararg citySelected: String) {
                // Indexes 0 to 3 are read, so the picker must deliver at least four values in
                // province, city, district, code order; only the first three are stored.
                val province = citySelected[0]
                val city = citySelected[1]
                val area = citySelected[2]
                val code = citySelected[3]
                //返回结果
                mAddress.province = province
                mAddress.city = city
                mAddress.area = area
                requireView().findViewById<TextView>(R.id.address_area_text).apply {
                    text = "$province $city $area"
                }
            }

            override fun onCancel() {

            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binds uses requireView, so it must run only after the view exists.
        binds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
