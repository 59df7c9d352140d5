/*
 * Shows one intro slide built from an image, body text and position handed over by newInstance.
 * The values live in a plain map field rather than in the fragment's saved arguments, so onCreate
 * either unpacks them or, when they are absent, hands control to WelcomeActivity's onboarding
 * routing. onCreateView lays out the text and chooses between the fading and plain body text. For
 * the first slide only, it also subscribes to the view model's banners, which arrive on the main
 * thread and are passed to loadWelcomeBanner. The subscription is held in disposable and released
 * in onDestroyView and onDestroy.
 */
package com.sc.retail.scmobile.intro_slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.scb.breezebanking.zm.R

import app.core.mobile.home.BuildConfig
import app.fundaccount.text.BitmapDownloadTask
import app.intro.BannerImageSetter
import app.intro.ErrorLogConsumer
import app.onboarding.OnboardingStatus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class FragmentIntroSlide : Fragment() {
    private var bodyText: String? = null
    private var imageResId: Int = 0
    var position: Int = 0
    /**
     * Filled only by newInstance, so a fragment created any other way, such as by the framework
     * recreating it with the no-argument constructor, has null here.
     */
    private var slideArgs: HashMap<String, Any?>? = null
    /**
     * Holds the first slide's banner subscription so view teardown can cancel it; it stays null
     * for other positions.
     */
    internal var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val slideArgs = slideArgs
        if (slideArgs != null) {
            // The casts need IMAGE and POSITION to hold Int values, which newInstance always
            // stores.
            imageResId = slideArgs.get(IMAGE) as Int
            slideArgs.get(TITLE).toString()
            bodyText = slideArgs.get(BODYTEXT).toString()
            position = slideArgs.get(POSITION) as Int
        } else {
            // Without its values the slide cannot be drawn, so the activity routes on by saved
            // onboarding status, which starts MainActivity and finishes the activity.
            val activity = activity as WelcomeActivity?
            activity!!.routeByOnboardingStatus()
        }
    }

    /**
     * Sends a new-to-bank customer into MainActivity at the product list category deep link under
     * the activity's baseUrl.
     */
    class ProductListClickListener(internal var activity: WelcomeActivity?) : View.OnClickListener {
        override fun onClick(view: View?) {
            activity!!.openMainActivity(
                    OnboardingStatus.newToBank,
                    activity!!.baseUrl + "?route=deep-link.onboarding&feature=NTB_ProductListCategory"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_intro_full_view, container, false)

        val txtViewBody = view.findViewById<View>(R.id.txtViewIntroBodyText) as TextView
        txtViewBody.text = bodyText

        val activity = activity as WelcomeActivity?

        val fadingTextView = view.findViewById<View>(R.id.fadingTextView) as FadingTextView
        // On the first slide of the ZIBUKA build the fading text replaces the body text; 7 seconds
        // converts to 7000 milliseconds for the fade.
        if (BuildConfig.FEATURE_IS_ZIBUKA && position == 0) {
            txtViewBody.visibility = View.GONE
            fadingTextView.setFadeDuration(TimeUnit.MILLISECONDS.convert(7L, TimeUnit.SECONDS).toInt())
        } else {
            fadingTextView.visibility = View.GONE
        }

        val seeAllProducts = view.findViewById<Button>(R.id.btn_view_our_product)!!
        seeAllProducts.visibility = if (position == 0 && !"".isEmpty()) View.VISIBLE else View.GONE
        seeAllProducts.setOnClickListener(ProductListClickListener(activity))


        val imgViewIntro = view.findViewById<View>(R.id.imgIntro) as ImageView
        imgViewIntro.setImageResource(imageResId)

        // Only the first slide subscribes, so later slides never request banners. Work runs on the
        // IO scheduler and results come back on the main thread, where views may be touched;
        // errors go to ErrorLogConsumer.
        if (position == 0) {
            val viewModel = ViewModelProviders.of(this).get(FragmentIntroSlideViewModel::class.java)
            if (position == 0) {
                disposable = viewModel.banners.value.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { banners -> loadWelcomeBanner(banners) }, ErrorLogConsumer.INSTANCE)
            }
        }

        val imgBanner = view.findViewById<ImageView>(R.id.bannerImageView)

        // The banner is anchored below whichever text view stays visible, using the same ZIBUKA
        // and position test that chose the fading text above.
        val lp = imgBanner?.layoutParams as RelativeLayout.LayoutParams
        if (BuildConfig.FEATURE_IS_ZIBUKA && position == 0) {
            lp.addRule(RelativeLayout.BELOW, fadingTextView.id)
        } else {
            lp.addRule(RelativeLayout.BELOW, txtViewBody.id)
        }
        imgBanner.layoutParams = lp

        return view
    }


    /**
     * Disposing here stops loadWelcomeBanner from running after this fragment's view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also disposed in onDestroyView, so the subscription does not outlive the view that
        // created it.
        disposable?.dispose()
    }

    /**
     * Acts only on the entry under the key "welcome" when it exists and is enabled; a missing key,
     * an empty map or a disabled banner leaves the slide unchanged. The image is fetched from the
     * banner's url by BitmapDownloadTask, with a BannerImageSetter built for this fragment.
     */
    fun loadWelcomeBanner(banners: Map<String, Banner>) {
        val targetOnboarding = banners["welcome"]
        if (targetOnboarding != null && targetOnboarding!!.enabled) {
            BitmapDownloadTask(BannerImageSetter(this)).execute(targetOnboarding!!.url)
        }
    }

    companion object {
        private val IMAGE = "image"
        private val TITLE = "title"
        private val BODYTEXT = "bodyText"
        private val POSITION = "position"

        /**
         * Puts the slide's values into a map keyed by the companion constants and assigns it
         * straight to slideArgs instead of the fragment's arguments.
         */
        fun newInstance(position: Int, imageResId: Int, title: String?, bodyText: String?): FragmentIntroSlide {
            val sampleSlide = FragmentIntroSlide()

            val args = HashMap<String, Any?>()
            args[IMAGE] = imageResId
            args[TITLE] = title
            args[BODYTEXT] = bodyText
            args[POSITION] = position

            sampleSlide.slideArgs = args
            return sampleSlide
        }
    }


}
