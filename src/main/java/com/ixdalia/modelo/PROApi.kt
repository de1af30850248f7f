/*
 * Wraps server calls about PROs for one player token. Each public method starts a fresh AsyncTask
 * whose doInBackground calls ConexionServidor off the main thread and converts the raw result into
 * model objects. Its onPostExecute then hands that result to the delegate on the main thread.
 * Tasks share only the outer context, token and delegate. The delegate is read at delivery time,
 * so clearing or replacing it before a task finishes drops or redirects that result, and results
 * of several calls may arrive in any order.
 */
package com.ixdalia.modelo

import android.content.Context
import android.os.AsyncTask
import com.ixdalia.data.ConexionServidor
import com.ixdalia.util.Utils

class PROApi(
        private val context: Context,
        var delegate: PROApiListener?,
        private val tokenJugador: String) {

    fun fetchPROs() {
        // A new task instance is needed per call because an AsyncTask can execute only once.
        FetchPROsThread().execute()
    }

    fun getInscriptionForPRO(pro: PRO) {
        GetInscriptionForPROThread(pro).execute()
    }

    fun fetchEventsPro(pro: PRO) {
        GetEventsPROThread(pro).execute()
    }

    fun fetchRankingPro(pro: PRO) {
        GetRankingPROThread(pro).execute()
    }

    fun fetchFlatRatesPro(pro: PRO) {
        GetFlatRatesPROThread(pro).execute()
    }

    fun followPRO(pro: PRO) {
        FollowPROThread(pro).execute()
    }

    fun unfollowPRO(pro: PRO) {
        UnfollowPROThread(pro).execute()
    }

    private inner class GetEventsPROThread constructor(internal var pro: PRO) : AsyncTask<Void, String, Void>() {

        internal var events = ArrayList<Partido>()
        override fun onPreExecute() {}

        override fun doInBackground(vararg params: Void): Void? {
            val myHelper = ConexionServidor()
            // This local list of raw maps shadows the field, so parsed events are added through
            // this.events; a null response leaves the list empty instead of failing.
            val events = myHelper.getPROEvents(pro.idPro, tokenJugador)
            if (events != null) {
                for (eventAsMap in events) {
                    val event = Partido.newPartido(eventAsMap)
                    this.events.add(event)
                }
            }

            return null
        }

        override fun onPostExecute(result: Void?) {
            // The listener gets an empty list both when the server has no events and when the
            // request returned null.
            delegate?.onEventsPRODidGet(events)
        }
    }

    private inner class FollowPROThread constructor(internal var pro: PRO) : AsyncTask<Void, String, Void>() {
        override fun onPreExecute() {}
        var success = false
        override fun doInBackground(vararg params: Void?): Void? {
            val response = ConexionServidor().makeFollower(tokenJugador, pro.idPro.toInt())
            // Only an exact "OK" response counts as success; null or any other text reports false.
            success = response != null && response == "OK"
            return null
        }

        override fun onPostExecute(result: Void?) {
            delegate?.onFollowPRO(success)
        }
    }

    private inner class UnfollowPROThread constructor(internal var pro: PRO) : AsyncTask<Void, String, Void>() {
        override fun onPreExecute() {}
        var success = false
        override fun doInBackground(vararg params: Void?): Void? {
            val response = ConexionServidor().unFollow(tokenJugador, pro.idPro.toInt())
            success = response != null && response == "OK"
            return null
        }

        override fun onPostExecute(result: Void?) {
            delegate?.onUnFollowPRO(success)
        }
    }

    private inner class FetchPROsThread : AsyncTask<Void, String, Void>() {

        /**
         * Filled only under keys whose list was present in the response, so the listener may get
         * zero, one or both of "myPROs" and "interestingPROs".
         */
        internal var pros: MutableMap<String, ArrayList<PRO>> = HashMap<String, ArrayList<PRO>>()
        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: Void): Void? {
            val myHelper = ConexionServidor()
            // Without a known position, lat and lng stay null and are passed on as null.
            val location = Utils.getUserPosition(context)
            val lat = location?.latitude?.toString()
            val lng = location?.longitude?.toString()
            val json_results = myHelper.getPROs(tokenJugador, lat, lng, "50")
            if (json_results != null) {
                val my_json = json_results["myPROs"] as ArrayList<HashMap<String, Any>>?
                if (my_json != null) {
                    val list = ArrayList<PRO>()
                    for (pro_as_map in my_json) {
                        val pro = PRO.newPreviewPROWithAttributes(pro_as_map)
                        list.add(pro)
                    }
                    pros["myPROs"] = list
                }

                val interesting_json = json_results["interestingPROs"] as ArrayList<HashMap<String, Any>>?
                if (interesting_json != null) {
                    val list = ArrayList<PRO>()
                    for (pro_as_map in interesting_json) {
                        val pro = PRO.newPreviewPROWithAttributes(pro_as_map)
                        list.add(pro)
                    }
                    pros["interestingPROs"] = list
                }
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            delegate?.onPROsDidGet(pros)
        }
    }

    private inner class GetInscriptionForPROThread constructor(internal var pro: PRO) : AsyncTask<Void, String, Void>() {

        /**
         * Stays null when the detail request returns null, and that null is what the listener
         * receives.
         */
        internal var inscription: InscriptionPRO? = null
        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: Void): Void? {
            val myHelper = ConexionServidor()
            val detail = myHelper.getPRO(pro.idPro, tokenJugador)
            if (detail != null) {
                inscription = InscriptionPRO.newDetailPRO(pro, detail)
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            delegate?.onInscriptionPRODidGet(inscription)
        }
    }

    private inner class GetFlatRatesPROThread constructor(internal var pro: PRO) : AsyncTask<Void, String, Void>() {

        internal var flatRates = ArrayList<FlatRate>()
        override fun onPreExecute() {}

        override fun doInBackground(vararg params: Void): Void? {
            val myHelper = ConexionServidor()
            // The empty list set at construction is replaced by the list getFlatRates returns; no
            // parsing happens here.
            flatRates = myHelper.getFlatRates(pro.idPro, tokenJugador)

            return null
        }

        override fun onPostExecute(result: Void?) {
            delegate?.onFlatRatesPRODidGet(flatRates)
        }
    }

    private inner class GetRankingPROThread constructor(internal var pro: PRO) : AsyncTask<Void, String, Void>() {

        internal var rankings = ArrayList<RankingPRO>()
        override fun onPreExecute() {}

        override fun doInBackground(vararg params: Void): Void? {
            val myHelper = ConexionServidor()
            // As with flat rates, the returned list reaches the listener unchanged.
            rankings = myHelper.getRanking(pro.idPro, tokenJugador)

            return null
        }

        override fun onPostExecute(result: Void?) {
            delegate?.onRankingsPRODidGet(rankings)
        }
    }

    /**
     * Receives each task's result on the main thread, with one method for each public call of
     * PROApi, called once per finished task.
     */
    interface PROApiListener {
        fun onPROsDidGet(pros: Map<String, ArrayList<PRO>>)
        fun onInscriptionPRODidGet(inscription: InscriptionPRO?)
        fun onEventsPRODidGet(events: ArrayList<Partido>)
        fun onRankingsPRODidGet(rankings: ArrayList<RankingPRO>)
        fun onFlatRatesPRODidGet(flatRates: ArrayList<FlatRate>)
        fun onFollowPRO(success: Boolean)
        fun onUnFollowPRO(success: Boolean)
    }

}
