/*
 * Sets up an activity screen. It inflates its layout and has the application's dependency
 * component inject the API service. It then reads the stored user and domain ids from preferences,
 * falling back to empty strings when they are absent.
 */
package com.misarel.collabtic.view.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.misarel.collabtic.R
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import javax.inject.Inject

class EscalationsActivity: AppCompatActivity() {
    private lateinit var userId: String
    private lateinit var domainId: String
    lateinit var context: Context
    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_escalations)

        val application = application as CollabticApplication
        // Injection must run before apiServiceInterface is read, or the lateinit property throws.
        application.component.inject(this as EscalationsActivity)
        userId = UniversalPreferences.getInstance().get<String>("_SharedUserId", "")
        domainId = UniversalPreferences.getInstance().get<String>("_SharedPref_domainId", "")
        context = this

    }
}
