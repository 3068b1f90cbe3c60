/*
 * Shows the language names in a list; a tap stores the matching code under the key language in the
 * settings preferences and starts the app over.
 */
package mh.matka.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import mh.matka.adapters.LanguageSelectionAdapter
import mh.matka.databinding.ActivityLanguageSelectionBinding

/**
 * Saves the chosen language code and restarts the app at MainActivity, whose
 * BaseActivity.attachBaseContext applies it.
 */
class LanguageSelectionActivity : BaseActivity() {

    private lateinit var binding: ActivityLanguageSelectionBinding
    private val languages = listOf("English", "Hindi")
    /**
     * Matched to languages by index, so both lists must keep the same order and length; the click
     * position indexes into codes.
     */
    private val codes = listOf("en", "hi")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityLanguageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.languageRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.languageRecyclerView.adapter = LanguageSelectionAdapter(languages) { position ->
            getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("language", codes[position]).apply()
            val intent = Intent(this, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops every existing activity, so all screens are rebuilt
            // with the newly saved code.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }
}
