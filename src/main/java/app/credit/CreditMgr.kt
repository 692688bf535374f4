/*
 * Adds, spends and queries a user's credits on a remote service by sending Gson-serialized
 * requests through AigcServiceClient and parsing each reply into CreditResponseData. The balance
 * is mirrored locally under one int DataStore key. addCredits refreshes it through
 * syncCreditsFromRemote, which calls queryCredits and then saveCreditsToLocal. costCredits instead
 * saves the balance returned by the cost call itself. Failures surface differently: addCredits and
 * queryCredits throw, costCredits returns false, and syncCreditsFromRemote returns -1.
 */
package app.credit

import aigc.AigcServiceClient
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.core.TaggedLogger
import app.download.ui2.LogMessageSupplier
import app.enhance.CreditUserIdSupplier
import app.floating.button.CreditLogLambda
import com.synerix.android.aigc.credit.exception.OrderAlreadyConsumedException
import com.synerix.android.aigc.credit.request.AddCreditRequestData
import com.synerix.android.aigc.credit.request.CostCreditRequestData
import com.synerix.android.aigc.credit.request.QueryCreditRequestData
import com.synerix.android.aigc.credit.response.CreditResponseData
import com.google.gson.Gson

class CreditMgr(
    private val aigcAwsService: AigcServiceClient,
    private val pointsSource: CreditUserIdSupplier,
    private val gson: Gson,
    private val localStore: CreditLocalStore,
    private val eventBus: TaggedLogger
) {
    /**
     * Posts the order to the order-effect endpoint, sending productId as the order name and amount
     * as points.
     */
    suspend fun addCredits(
        userId: String,
        orderId: String,
        productId: String,
        amount: Int
    ): CreditResponseData {
        val requestData = AddCreditRequestData(
            userId = userId,
            orderName = productId,
            orderId = orderId,
            points = amount,
            appName = "ins3"
        )
        val requestBody = gson.toJson(requestData)
        val responseBody = aigcAwsService.postData(
            requestBody,
            "v1/ml/enhance/order/effect"
        )
        val resultModel = gson.fromJson(responseBody, CreditResponseData::class.java)
        // An already-consumed order still refreshes the local balance before throwing, so the
        // stored value matches the server. Any other unsuccessful result throws without a refresh.
        if (resultModel.isOrderAlreadyConsumed()) {
            // try to sync local credit with remote
            syncCreditsFromRemote()
            throw OrderAlreadyConsumedException(
                message = "userId: $userId, orderId=$orderId, productId=$productId, amount=$amount, resultModel=$resultModel",
                null
            )
        } else if (resultModel.isSuccessful().not()) {
            throw IllegalStateException("$resultModel is failed")
        }

        eventBus.log { "addCredits: $resultModel" }
        // A failed refresh is only logged inside syncCreditsFromRemote, so a successful add is
        // still returned even when the sync gives -1.
        syncCreditsFromRemote()
        return resultModel
    }

    /**
     * Network errors and empty or unsuccessful replies all return false instead of throwing. Only
     * a successful reply updates the stored balance.
     */
    suspend fun costCredits(credits: Int): Boolean {
        val requestBody = gson.toJson(
            CostCreditRequestData(
                userIds = pointsSource.getUserIds(),
                appName = "ins3",
                costPoint = credits
            )
        )
        val response = runCatching {
            aigcAwsService.postData(
                body = requestBody,
                path = "v1/ml/enhance/points/cost"
            )
        }.getOrElse {
            eventBus.logError(it) { "costCredits failed" }
            return false
        }
        // A null body from postData leaves responseData null, which the check below treats as a
        // failure.
        val responseData = response?.let {
            gson.fromJson(it, CreditResponseData::class.java)
        }

        if (responseData == null
            || !responseData.isSuccessful()
        ) {
            eventBus.log(LogMessageSupplier(responseData, 1))
            return false
        } else {
            saveCreditsToLocal(responseData.data)
        }
        return true
    }

    /**
     * Throws on a null body or an unsuccessful result, so callers such as syncCreditsFromRemote
     * must catch.
     */
    suspend fun queryCredits(): CreditResponseData {
        val requestBody = gson.toJson(
            QueryCreditRequestData(
                userIds = pointsSource.getUserIds(),
                appName = "ins3"
            )
        )
        val response = aigcAwsService.postData(
            body = requestBody,
            path = "v1/ml/enhance/points/get"
        ) ?: error("queryCredits null body")
        val resultModel = gson.fromJson(response, CreditResponseData::class.java)
        if (resultModel.isSuccessful().not()) {
            throw IllegalStateException("$resultModel is failed")
        }
        eventBus.log(CreditLogLambda(resultModel, 1))
        return resultModel
    }

    /**
     * Overwrites the single stored value with credits rather than adding to it.
     */
    suspend fun saveCreditsToLocal(credits: Int) {
        localStore.dataStore.edit {
            it[intPreferencesKey("remain_ai_credit_count")] = credits
        }
        eventBus.log { "saveCreditsToLocal: $credits" }
    }

    // Returns the synced balance, or -1 when the sync failed.
    suspend fun syncCreditsFromRemote(): Int {
        return try {
            val remoteCredits = queryCredits().data
            // Negative remote balances are clamped, so a remote -5 is stored and returned as 0.
            val newCredits = if (remoteCredits < 0) 0 else remoteCredits
            saveCreditsToLocal(newCredits)
            newCredits
        } catch (e: Throwable) {
            eventBus.logError(e) { "syncCreditsFromRemote failed" }
            -1
        }
    }

}
