/*
 * Reports a click by posting its fixed toy to a shared LiveData.
 */
package com.sw.catchfr.ui.go

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.sw.catchfr.entity.GoToys

internal class ToyClickListener(
    private val observer: MutableLiveData<GoToys>,
    private val toy: GoToys
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Observers get the toy later, on the main thread.
        observer.postValue(toy)
    }
}
