/*
 * Lets the user type a company code or tap one of three company cards, sends the code through
 * LoginViewModel.registerCode, and opens LoginActivity when the settings-config result arrives
 * without an "error" status. Clicks build a request map and call the view model. observeViewModel
 * routes the view model's settingConfigLiveData into handlingSettingsConfigResult, which shows and
 * dismisses the progress dialog and handles navigation. Card clicks also store the chosen
 * affiliation in Constants and in the Cache under "affiliations". onCreate reads the lateinit
 * binding after super.onCreate, so initiewBinding must have run by then or the access throws.
 */
package com.fentenor.superstore.mvvm.ui.codeSelection

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.Picasso
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ActivityCodeSelectionBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.SettingsConfigResponse
import com.fentenor.superstore.mvvm.ui.login.LoginActivity
import com.fentenor.superstore.mvvm.ui.login.LoginViewModel
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class CodeSelection : Hilt_CodeSelection(){

    private lateinit var binding: ActivityCodeSelectionBinding
    /**
     * Set only in onCreate, so the card click listeners rely on onCreate having run before they
     * save to it.
     */
    lateinit var cache : Cache

    /**
     * Created by viewModels(), so it is scoped to this activity and survives configuration
     * changes.
     */
    private val loginViewModel:LoginViewModel by viewModels()

    override fun observeViewModel() {
       // Each settings-config result is delivered to handlingSettingsConfigResult, with this
       // activity as the lifecycle owner.
       observe(this,loginViewModel.settingConfigLiveData,::handlingSettingsConfigResult)
       // Connects the view model's showToast source to short toasts on the root view, so
       // showToastMessageString calls below become visible.
       binding.root.showToast(this, loginViewModel.showToast, Toast.LENGTH_SHORT)
    }

    override fun initiewBinding() {
        binding = ActivityCodeSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cache = Cache.getInstance(this)
        with(binding){

            btnRegister.setOnClickListener {
                Timber.d("<<< CLICKED REGISTER")
                // When GeneralUtils.hasValue rejects the typed text, no request is sent and only a
                // toast is requested.
                if (!GeneralUtils.hasValue(accessCode.text.toString())){
                    loginViewModel.showToastMessageString("No Company code indicated.")
                }else{
                    // Reads the same field again by view id rather than through the binding.
                    callRegisterCompanyCode(findViewById<EditText>(R.id.access_code).text.toString())
                }
            }

            // Sends "unileverlive" as the request code but records "independent" as the company
            // code and affiliation; the request is issued before either value is stored.
            cardIndependent.setOnClickListener {
                colorSelected(it as MaterialCardView)
                callRegisterCompanyCode("unileverlive")
                Constants.setCompanyCode("independent")
                cache.save("affiliations", "independent")
            }

            cardSelecta.setOnClickListener {
                colorSelected(it as MaterialCardView)
                callRegisterCompanyCode("selecta")
                Constants.setCompanyCode("selecta")
                cache.save("affiliations", "selecta")
            }

            cardUnilever.setOnClickListener {
                colorSelected(it as MaterialCardView)
                callRegisterCompanyCode("unileverlive")
                Constants.setCompanyCode("unilever")
                cache.save("affiliations", "unilever")
            }


            // Each logo is a bundled drawable resized to 100x100, with cat_default as placeholder
            // and error image; noFade skips the fade-in.
            Picasso.get()
                .load(R.drawable.super_sari_store_club)
                .resize(100, 100)
                .placeholder(R.drawable.cat_default)
                .error(R.drawable.cat_default)
                .noFade()
                .into(imgIndSuperStore)

            Picasso.get()
                .load(R.drawable.unilever)
                .resize(100, 100)
                .placeholder(R.drawable.cat_default)
                .error(R.drawable.cat_default)
                .noFade()
                .into(imgUniSuperStore)

            Picasso.get()
                .load(R.drawable.categ_all_selecta_500)
                .resize(100, 100)
                .placeholder(R.drawable.cat_default)
                .error(R.drawable.cat_default)
                .noFade()
                .into(imgSelectaSuperStore)

        }


    }

    /**
     * Example: tapping the Selecta card sends {"key" = current epoch from GeneralUtils, "code" =
     * "selecta"}.
     */
    private fun callRegisterCompanyCode(flag:String){
        val map = HashMap<String,String>()
        map["key"] = GeneralUtils.getEpoch().toString()
        map["code"] = flag
        loginViewModel.registerCode(map)
    }


    // Resets all cards to white and highlights the selected one
    private fun colorSelected(view:MaterialCardView){
        // Context.getColor exists only from API 23, so on older devices no card is highlighted,
        // though the click still registers the code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.cardUnilever.setCardBackgroundColor(getColor(R.color.white))
            binding.cardSelecta.setCardBackgroundColor(getColor(R.color.white))
            binding.cardIndependent.setCardBackgroundColor(getColor(R.color.white))
            view.setCardBackgroundColor(getColor(R.color.bg_grey_light))
        }
    }

    /**
     * Loading shows the dialog unless the activity is finishing, and every other branch dismisses
     * it, except a Success whose data is null, which does nothing.
     */
    internal fun handlingSettingsConfigResult(resource: Resource<SettingsConfigResponse>) {
        when (resource) {
            is Resource.Success -> {
                resource.data?.let {
                    ProgressDialogUtils.dismissDialog()
                    // Any status other than "error", including null, counts as success: the app
                    // opens LoginActivity and finishes this one, so Back does not return here.
                    if (it.status != "error"){
                        startActivity(Intent(this, LoginActivity::class.java))
                        overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
                        finish()
                    }else{
                        it.message?.let {
                            loginViewModel.showToastMessageString(it)
                        }
                    }

                }
            }
            is Resource.Loading ->  if (!isFinishing) ProgressDialogUtils.showDialog(
                "Please wait",
                this
            )
            is Resource.DataError ->   {
                ProgressDialogUtils.dismissDialog()
                // Only a non-null errorCode produces a toast; it goes through showToastMessage
                // rather than the string variant.
                resource.errorCode?.let { it1 -> loginViewModel.showToastMessage(it1) }
            }
            else -> {
                // Any other Resource type only closes the dialog.
                ProgressDialogUtils.dismissDialog()
            }
        }
    }


}
