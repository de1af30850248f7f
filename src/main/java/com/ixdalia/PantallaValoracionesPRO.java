/*
 * Shows the ratings and comments for a PRO, chosen by the idEvento and idPRO extras. onCreate logs
 * an analytics event, attaches an adapter with no comments yet and starts a background task that
 * reads the saved login token and fetches a ratings map from the server. When the map arrives, the
 * task gives its comments list to the adapter and fills the header with per-star vote counts and
 * percentage bars; a null map shows an error toast instead. The task reference is cleared when it
 * finishes and cancelled in onDestroy.
 */
package com.ixdalia;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.ActivityPantallaValoracionesProBinding;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;
import java.util.Map;

public class PantallaValoracionesPRO  extends Activity {

    /**
     * Defaults used when the activity is started without extras.
     */
    private int idEvento = 0;
    private String idPRO = null;

    private TaskGetRatingsPro task;

    private AdaptadorValoracionesPro adapter;

    /**
     * Written on the background thread and read in onPostExecute; stays null when there is no
     * saved login.
     */
    private Map<String,Object> ratings;
    private ActivityPantallaValoracionesProBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPantallaValoracionesProBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseAnalyticsLogger.getInstance(PantallaValoracionesPRO.this).sendEvent(AnalyticsEvent.PRO_SEE_REVIEWS);

        Bundle extras = this.getIntent().getExtras();
        if(extras != null) {
            idEvento = extras.getInt("idEvento", 0);
            idPRO = extras.getString("idPRO",null);
        }


        MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration (this, MaterialDividerItemDecoration.VERTICAL);
        itemDecoration.setLastItemDecorated(false);
        binding.listCommentsPro.addItemDecoration(itemDecoration);

        // Starts with null comments; setComments supplies the list once the task returns.
        adapter = new AdaptadorValoracionesPro(PantallaValoracionesPRO.this,null);
        binding.listCommentsPro.setAdapter(adapter);

        task = new TaskGetRatingsPro();
        task.execute((Void[])null);

    }

    public class TaskGetRatingsPro extends AsyncTask<Void, String, Void> {



        @Override
        protected void onPreExecute() {

            try {

                binding.progressCommentsPro.setVisibility(View.VISIBLE);
            }catch (Exception e){

            }

        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor conecxion = new ConexionServidor();

            Login infoGuardada = new DaoFichero().leerJugador(getApplicationContext());
            if (infoGuardada != null) {

                String tokenGuardado = infoGuardada.token;
                ratings = conecxion.getRatingPro(tokenGuardado,idEvento,idPRO);
            }


            return null;
        }


        @Override
        protected void onPostExecute(Void v) {




            if (ratings != null) {



                // The map is read by key: comments holds a list of per-comment maps and each votes
                // key is unboxed as an Integer count.
                ArrayList<Map<String,Object>> comments =  (ArrayList<Map<String,Object>>) ratings.get("comments");

                adapter.setComments(comments);
                adapter.notifyDataSetChanged();


                int numeroValoracionesUno = (int) ratings.get("votesOneStar");
                int numeroValoracionesDos = (int) ratings.get("votesTwoStars");
                int numeroValoracionesTres = (int) ratings.get("votesThreeStars");
                int numeroValoracionesCuatro= (int) ratings.get("votesFourStars");
                int numeroValoracionesCinco= (int) ratings.get("votesFiveStars");
                int numeroValoracionesTotal= (int) ratings.get("votesTotal");


                binding.headerCommentsPro.fiveValueRating.setText(String.valueOf(numeroValoracionesCinco));
                binding.headerCommentsPro.fourValueRating.setText(String.valueOf(numeroValoracionesCuatro));
                binding.headerCommentsPro.threeValueRating.setText(String.valueOf(numeroValoracionesTres));
                binding.headerCommentsPro.twoValueRating.setText(String.valueOf(numeroValoracionesDos));
                binding.headerCommentsPro.oneValueRating.setText(String.valueOf(numeroValoracionesUno));

                // Bars are only set when there are votes, which avoids dividing by a zero total;
                // each is truncated to a whole percent, e.g. 3 five-star votes out of 8 gives
                // 3/8*100 = 37.5 and a bar at 37.
                if (numeroValoracionesTotal > 0 ){
                    binding.headerCommentsPro.fiveProgressRating.setProgress((int) ((float)numeroValoracionesCinco/(float)numeroValoracionesTotal*100.0f));
                    binding.headerCommentsPro.fourProgressRating.setProgress((int) ((float)numeroValoracionesCuatro/(float)numeroValoracionesTotal*100.0f));
                    binding.headerCommentsPro.threeProgressRating.setProgress((int) ((float)numeroValoracionesTres/(float)numeroValoracionesTotal*100.0f));
                    binding.headerCommentsPro.twoProgressRating.setProgress((int) ((float)numeroValoracionesDos/(float)numeroValoracionesTotal*100.0f));
                    binding.headerCommentsPro.oneProgressRating.setProgress((int) ((float)numeroValoracionesUno/(float)numeroValoracionesTotal*100.0f));
                }

            }
            else{
                Toast toast1 =
                        Toast.makeText(getBaseContext(),
                                getString(R.string.errorInesperado), Toast.LENGTH_LONG);

                toast1.show();

            }


            binding.progressCommentsPro.setVisibility(View.GONE);

            // The task has already finished here, so this only clears the field.
            handleOnBackButton();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

    }

    @Override
    protected void onDestroy() {
        // Cancels a fetch still running when the screen closes, so its onPostExecute is not run
        // against a destroyed activity.
        handleOnBackButton();
        super.onDestroy();
    }

    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }

    }
}
