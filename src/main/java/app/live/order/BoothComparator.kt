/*
 * Orders live booths by their number field so the navigation screen lists them in a stable
 * sequence.
 */
package app.live.order

import com.ixtetec.data.PlatformLiveData

class BoothComparator : Comparator<PlatformLiveData.LiveBooth> {

    /**
     * compareValues puts a null number first; string numbers compare lexicographically, so "10"
     * sorts before "9".
     */
    override fun compare(o: PlatformLiveData.LiveBooth, o1: PlatformLiveData.LiveBooth): Int {
        return compareValues(o.number, o1.number)
    }
}
