package com.synerix.android.ump.js_spider

/** The spider settings a spider parser is built with: the registry of its scripts and chain. */
typealias SpiderSettings = SpiderConfigRegistry
