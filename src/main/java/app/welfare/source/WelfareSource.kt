package app.welfare.source

/** Where a welfare info dialog or claim comes from, under the name some callers import. */
typealias WelfareSource = app.welfare.data.ClaimSource
