package app.lanrotia.ui

import androidx.compose.runtime.Composer

/** The works page as its preview shows it (WorkComposables.workPageContent). */
object WorkPageContentLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        WorkPreviewLambda.instance()
    }
}

/** One intro row with its tag, as the work intro preview shows it (PreviewLambdaCache.workIntroLambda). */
object WorkIntroLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        itemView("书家", "王羲之")
    }
}
