/*
 * Converts an InetAddress to its textual address, or empty when null.
 */
package app.network3

import java.net.InetAddress

class HostAddressMapper():(InetAddress)->String{
    override fun invoke(address: InetAddress): String {
        return address.hostAddress.orEmpty()
    }
}
