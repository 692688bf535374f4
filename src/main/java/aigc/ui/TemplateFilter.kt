package aigc.ui

/** The AI page's tab row names its tabs so; they are the [AigcTab]s. */
typealias TemplateFilter = AigcTab
