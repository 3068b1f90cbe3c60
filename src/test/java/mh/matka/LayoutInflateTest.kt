package mh.matka

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.io.File
import mh.matka.databinding.ActivityMain2Binding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric

/**
 * Inflates each layout through its binding class, so a layout that lacks a bound view, or holds
 * it with another type, fails here (bind throws NullPointerException or ClassCastException).
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class LayoutInflateTest(private val bindingName: String) {

    companion object {
        /** Every binding class in mh.matka.databinding, found beside ActivityMain2Binding. */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<String> {
            val dir = File(ActivityMain2Binding::class.java.getResource("ActivityMain2Binding.class")!!.toURI()).parentFile
            return dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        }
    }

    @Test
    fun inflatesThroughBinding() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()
        val inflate = Class.forName("mh.matka.databinding.$bindingName")
            .getMethod("inflate", LayoutInflater::class.java)
        val binding = inflate.invoke(null, activity.layoutInflater) as ViewBinding
        assertNotNull(binding.root)
        controller.destroy()
    }
}
