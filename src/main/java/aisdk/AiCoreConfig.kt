package aisdk

import aigccore.AigcAccountHook
import aigccore.AigcLogHook
import aigccore.AigcNetworkHook
import aigccore.AigcStatusHook
import aigccore.AigcTaskStore
import aigcnet.AigcHttpClient

/**
 * What the AI core is started with: the API host, the HTTP client of the AI calls, where tasks are
 * kept, and the hooks through which it reports status, logs, asks for the account and the network.
 */
class AiCoreConfig(
    val apiHost: String,
    val httpClient: AigcHttpClient,
    val taskStore: AigcTaskStore,
    val statusHook: AigcStatusHook,
    val logHook: AigcLogHook,
    val accountHook: AigcAccountHook,
    val networkHook: AigcNetworkHook,
    val options: AiCoreOptions,
)
