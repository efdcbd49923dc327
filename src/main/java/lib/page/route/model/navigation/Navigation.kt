/*
 * Works as one shared instance: create sets application and returns that same instance, which
 * Router.install then reads. Reading application before create throws, because it is lateinit.
 */
package lib.page.route.model.navigation

import android.app.Application

/**
 * The application's route index: the ARouter tables (generated in com.alibaba.android.arouter.routes)
 * that Router.install hands to ARouter, one root and one provider table per module.
 */
class Navigation private constructor() {

    lateinit var application: Application
        /**
         * Only create can set it.
         */
        private set

    val tables = listOf(
        "ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi",
        "ARouter\$\$Root\$\$app", "ARouter\$\$Providers\$\$app"
    )

    fun create(application: Application): Navigation {
        this.application = application
        return this
    }

    companion object {
        val instance = Navigation()
    }
}
