package mh.matka

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Inflates each layout and binds it through its binding class where it has one, so a layout that
 * lacks a bound view, or holds it with another type, fails here (bind throws NullPointerException
 * or ClassCastException). Each image button that a layout holds shows the icon that says what it does.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class LayoutInflateTest(private val layoutName: String) {

    companion object {
        /** Every layout in src/main/res/layout; each binding class in mh.matka.databinding has one. */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts(): List<String> = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()

        private val icons = mapOf(
            R.id.backBt to R.drawable.abc_ic_ab_back_material,
            R.id.ivCalander to android.R.drawable.ic_menu_my_calendar,
            R.id.ivCalander1 to android.R.drawable.ic_menu_my_calendar,
            R.id.calendarIcon to android.R.drawable.ic_menu_my_calendar,
            R.id.nav_drawer to android.R.drawable.ic_menu_sort_by_size,
            R.id.notiIcon to android.R.drawable.ic_popup_reminder,
            R.id.refreshBt to android.R.drawable.ic_popup_sync)
    }

    @Test
    fun inflatesThroughBindingWithItsIcons() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create so that AppCompat attributes in the layouts resolve;
        // without it AppCompat views fail to inflate.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()
        val root = activity.layoutInflater.inflate(R.layout::class.java.getField(layoutName).getInt(null), null)
        // activity_settiing2 is bound by ActivitySettiing2Binding.
        val bindingName = layoutName.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
        // A layout without a binding class is skipped; only Class.forName is inside runCatching,
        // so a failing bind still fails the test.
        runCatching { Class.forName("mh.matka.databinding.${bindingName}Binding") }.getOrNull()
            ?.getMethod("bind", View::class.java)?.invoke(null, root)
        icons.forEach { (id, icon) ->
            (root.findViewById<View>(id) as? ImageView)
                ?.let { assertEquals(layoutName, icon, shadowOf(it.drawable).createdFromResId) }
        }
        controller.destroy()
    }
}
