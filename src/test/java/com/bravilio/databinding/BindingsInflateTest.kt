package com.bravilio.databinding

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import butterknife.ButterKnife
import com.bravilio.R
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.basket.ui.AddCartFragment
import com.bravilio.featureGlobal.basket.ui.CartFragment
import com.bravilio.featureGlobal.basket.ui.FormAddressFragment
import com.bravilio.featureGlobal.basket.ui.FormAddressFragment.FormAddressMode
import com.bravilio.featureGlobal.basket.ui.MapShopsFragment
import com.bravilio.featureGlobal.basket.ui.PaymentFragment
import com.bravilio.featureGlobal.cellar.ui.PairingFragment
import com.bravilio.featureGlobal.cellar.ui.SortFragment
import com.bravilio.featureGlobal.cellar.view.CellarCard
import com.bravilio.featureGlobal.cellar.view.PairingView
import com.bravilio.featureGlobal.common.ui.customview.product.ProductInfosView
import com.bravilio.featureGlobal.common.ui.customview.product.ProductManagerButton
import com.bravilio.featureGlobal.common.ui.dialog.TutoDialog
import com.bravilio.featureGlobal.common.ui.form.FormInfosUserView
import com.bravilio.featureGlobal.common.ui.form.PasswordValidator
import com.bravilio.featureGlobal.common.ui.form.field.FieldAvatar
import com.bravilio.featureGlobal.common.ui.form.field.FieldCGU
import com.bravilio.featureGlobal.common.ui.form.field.FieldEditText
import com.bravilio.featureGlobal.common.ui.form.field.FieldGenderSelector
import com.bravilio.featureGlobal.common.ui.form.field.FieldSwitch
import com.bravilio.featureGlobal.scan.ui.ProductFragment
import com.bravilio.featureGlobal.starter.ui.LostPasswordFragment
import com.bravilio.featureGlobal.tastings.ui.TastingsFragment
import com.bravilio.featureGlobal.tastings.view.FilterView
import com.bravilio.utils.events.GoogleEvents.Companion.EntrypointType
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import com.bravilio.featureGlobal.R as GlobalR

/**
 * Every generated view binding of the build (each `*.databinding.*Binding` class), and every
 * ButterKnife binding the app binds, inflates its layout in the app's theme and finds every view
 * it binds, with the type it declares.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @After
    fun tearDown() = TestBackend.stopApp()

    /** Fails with the message of each failure in [failures], out of [count] bindings tried. */
    private fun assertNone(failures: List<String>, count: Int) =
        assertTrue("${failures.size} of $count bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())

    @Test
    fun everyBindingInflatesItsLayout() {
        val classes = File(javaClass.classLoader!!.getResource("com/bravilio/R.class")!!.toURI()).parentFile.parentFile.parentFile
        val bindings = classes.walk().filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }.sorted().toList()
        val failures = bindings.mapNotNull { name ->
            val type = Class.forName(name)
            try {
                // A binding of a <merge> layout only has inflate(inflater, parent), into a parent.
                type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }?.invoke(null, inflater, null, false)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        assertNone(failures, bindings.size)
    }

    @Test
    fun everyButterKnifeBindingFindsItsViews() {
        val fragments = mapOf(
            PairingFragment() to GlobalR.layout.pairing_fragment, SortFragment() to GlobalR.layout.sort_fragment,
            ProductFragment() to GlobalR.layout.product_fragment, TastingsFragment() to GlobalR.layout.fragment_tastings,
            LostPasswordFragment() to GlobalR.layout.fragment_password_lost,
            AddCartFragment(entrypointType = EntrypointType.PRODUCT_ITEM) to GlobalR.layout.add_cart_fragment,
            CartFragment() to GlobalR.layout.cart_fragment, FormAddressFragment(FormAddressMode.ADD, 1) to GlobalR.layout.form_address_fragment,
            MapShopsFragment() to GlobalR.layout.map_shops_fragment, PaymentFragment() to GlobalR.layout.payment_fragment,
        )
        // These views inflate their layout and bind it themselves when built.
        val views = listOf(
            CellarCard::class.java, PairingView::class.java, ProductInfosView::class.java, ProductManagerButton::class.java,
            FormInfosUserView::class.java, PasswordValidator::class.java, FieldAvatar::class.java, FieldCGU::class.java,
            FieldEditText::class.java, FieldGenderSelector::class.java, FieldSwitch::class.java, FilterView::class.java,
        )
        val failures = fragments.mapNotNull { (target, layout) ->
            runCatching { ButterKnife.bind(target, inflater.inflate(layout, FrameLayout(context), true)) }
                .exceptionOrNull()?.let { "${target.javaClass.name}: $it" }
        } + views.mapNotNull { type ->
            runCatching { type.getConstructor(Context::class.java, AttributeSet::class.java).newInstance(context, null) }
                .exceptionOrNull()?.let { "${type.name}: ${(it as? InvocationTargetException)?.targetException ?: it}" }
        } + listOfNotNull(
            runCatching { TutoDialog(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), null) }
                .exceptionOrNull()?.let { "${TutoDialog::class.java.name}: $it" }
        )
        assertNone(failures, fragments.size + views.size + 1)
    }
}
