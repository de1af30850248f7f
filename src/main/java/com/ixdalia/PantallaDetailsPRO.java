/*
 * Shows the details of a PRO passed in the launching intent under "pro", using a PROApi built with
 * the token read through DaoFichero; results arrive through the PROApiListener callbacks
 * implemented here. On creation, the activity requests the user's inscription. The inscription
 * callback builds the ViewPager2 adapter and tabs, switches between the follow and settings
 * buttons, and loads the cover with Glide. Tab pages fetch events, rankings or flat rates the
 * first time they are selected, and the matching callbacks hand each list to the fragment the
 * adapter created. Following, unfollowing and returning OK from the notification settings screen
 * all reload the inscription.
 */
package com.ixdalia;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallaDetailsProWithRankBinding;
import com.ixdalia.modelo.FlatRate;
import com.ixdalia.modelo.InscriptionPRO;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PRO;
import com.ixdalia.modelo.PROApi;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.RankingPRO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PantallaDetailsPRO extends AppCompatActivity implements PROApi.PROApiListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Replaced by the PRO inside each fetched inscription, so later API calls use the server's
     * copy.
     */
    public PRO pro;
    private PantallaDetailsProWithRankBinding binding;
    /**
     * Null until the first inscription callback; the info fragment and the notification settings
     * screen read it.
     */
    InscriptionPRO inscriptionPRO;
    PROApi api;
    private FragmentInfoPRO infoFramgemnt ;
    private AdapterFragmentDetailPRO mAdapterFragmentos;
    private FragmentRecyclerEventsPRO eventsFragment ;
    private FragmentRankingsPRO rankingsFragment;
    private FragmentFlatRatesPRO flatRatesFragment;
    /**
     * Each section flag makes its fetch happen at most once per activity; firstLoadedInfo also
     * decides whether the pager must be built.
     */
    boolean firstLoadedInfo = true;
    boolean firstLoadedEvent = true;
    boolean firstLoadedRanking = true;
    boolean firstLoadedFlatRates = true;
    /**
     * Both start from the intent's PRO; isFlatRates is later updated from each fetched
     * inscription, isRanking is not.
     */
    boolean isRanking = false;
    boolean isFlatRates = false;
    /**
     * Stays empty when no stored login is found, in which case onCreate creates no API.
     */
    private String tokenGuardado = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaDetailsProWithRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbarPRO);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // Obtenemos el objeto PRO.
        pro = getIntent().getParcelableExtra("pro");

        binding.proActions.bFollowPRO.setOnClickListener(v-> followPRO());
        binding.proActions.bSettingPRO.setOnClickListener(this::showMenuOptionsPRO);

        //Fuente
        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        Log.d("isRanking", "" + isRanking);
        Log.d("isFlatRates", "" + isFlatRates);
        // Without a PRO extra nothing is requested and the screen stays empty.
        if(pro!=null){
            this.isRanking = pro.isRanking;
            isFlatRates = pro.isFlatRates;
            actionBar.setTitle(pro.name);

            DaoFichero daoFicheroLocal = new DaoFichero();
            Login loginFichero = daoFicheroLocal.leerJugador(getApplicationContext());

            if(loginFichero != null){
                tokenGuardado = loginFichero.token;
                api = new PROApi(this, this, tokenGuardado);
                refreshInscription();
            }
        }
    }

    private void refreshCoverData() {
        // Returns early when the name is empty or the activity is going away, since Glide.with
        // refuses a destroyed activity; the cover is drawn at 60% opacity.
        if (pro.name.isEmpty() || isDestroyed() || isFinishing())
            return;
        binding.proActions.coverPRO.setAlpha(0.6f);
        Glide
                .with(this)
                .load(pro.coverURL)
                .into(binding.proActions.coverPRO);

        Glide
                .with(this)
                .load(pro.iconURL)
                .fitCenter()
                .into(binding.proActions.avatarPRO);

        // Carga de los textos
        binding.proActions.numUsers.setText(String.valueOf(pro.numMembers));
        binding.proActions.numEvents.setText(String.valueOf(pro.numEvents));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle(pro.name);
    }

    /**
     * Creates the API lazily with whatever token is held, shows the progress bar and requests the
     * inscription; onInscriptionPRODidGet hides the bar. Exceptions from the request are
     * swallowed.
     */
    public void refreshInscription() {
        if(api==null){
            api = new PROApi(this, this, tokenGuardado);
        }
        binding.progress.setVisibility(View.VISIBLE);
        try {
            api.getInscriptionForPRO(pro);
        } catch (Exception e) {}
    }

    void showInfoPRO() {
    }

    void showEventsPRO() {
        // The flag is cleared right after requesting, so coming back to the tab keeps what the
        // fragment already shows; the list arrives in onEventsPRODidGet.
        if (firstLoadedEvent) {
            binding.progress.setVisibility(View.VISIBLE);
            api.fetchEventsPro(pro);
            firstLoadedEvent = false;
        }
    }
    void showRankingsPRO() {
        if (firstLoadedRanking) {
            binding.progress.setVisibility(View.VISIBLE);
            api.fetchRankingPro(pro);
            firstLoadedRanking = false;
        }
    }

    void showFlatRatesPRO() {
        if (firstLoadedFlatRates) {
            binding.progress.setVisibility(View.VISIBLE);
            api.fetchFlatRatesPro(pro);
            firstLoadedFlatRates = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps a selected page to a fetch with the same layout as createFragment: 0 info, 1 events, 2
     * rankings when isRanking, anything else flat rates. For example, with isRanking false and
     * isFlatRates true, page 2 takes the last branch and loads flat rates.
     */
    private class PageChangeListenerDetailPRO extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                showInfoPRO();
            } else if (position == 1) {
                showEventsPRO();
            } else if (position == 2 && isRanking) {
                showRankingsPRO();
            } else {
                showFlatRatesPRO();
            }
        }
    }

    public class AdapterFragmentDetailPRO extends FragmentStateAdapter {
        /**
         * Largest page count: info, events, rankings and flat rates.
         */
        final static int NUM_ITEMS = 4; // Num de las opciones del PRO.
        private final List<String> fragmentTiles;

        public AdapterFragmentDetailPRO(FragmentActivity fa) {
            super(fa);
            fragmentTiles = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            // Info and events are always present and each flag adds one page: ranking off with
            // flat rates on gives 4 - 1 = 3, both off gives 4 - 2 = 2, both on gives 4.
            if (!isRanking) {
                return isFlatRates ? NUM_ITEMS - 1 : NUM_ITEMS - 2;
            } else {
                return isFlatRates ? NUM_ITEMS : NUM_ITEMS - 1;
            }
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                infoFramgemnt = FragmentInfoPRO.newInstance(inscriptionPRO);
                return infoFramgemnt;
            }
            else if (position == 1) {
                eventsFragment = new FragmentRecyclerEventsPRO();
                return eventsFragment;
            }
            else if (position == 2 && isRanking) {
                rankingsFragment = new FragmentRankingsPRO();
                return rankingsFragment;
            } else if (position == 2 && isFlatRates) {
                flatRatesFragment = new FragmentFlatRatesPRO();
                return flatRatesFragment;
            } else if (position == 3) {
                flatRatesFragment = new FragmentFlatRatesPRO();
                return flatRatesFragment;
            }
            else
                return null;
        }

        /**
         * Titles are indexed by position; the tab mediator only asks for the first getItemCount of
         * them, so the title always stored at index 3 goes unused with fewer pages.
         */
        public CharSequence getPageTitle(int position) {
            return fragmentTiles.get(position);
        }

        public void addFragmentTiles(int position, String title) {
            fragmentTiles.add(position, title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the notification settings screen started by showNotificationsPRO; an
        // OK result reloads the inscription.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            refreshInscription();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs inscriptionPRO loaded, as it reads the inscription id, PRO name and notification
     * settings; the settings button that leads here is shown only after an enrolled inscription
     * arrives.
     */
    private void showNotificationsPRO() {
        Intent myIntent = new Intent(this, PantallaNotificacionesGrupoOrPRO.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("idPro", inscriptionPRO.idInscription);
        myBundle.putString("title", inscriptionPRO.pro.name);
        myBundle.putString("token", tokenGuardado);
        myBundle.putInt("tipoNotificacionesGrupos", 1);
        myBundle.putParcelable("conf", inscriptionPRO.notificationSettings);
        myIntent.putExtras(myBundle);
        startActivityForResult(myIntent, 1);
    }

    /**
     * The button stays darkened and disabled until onFollowPRO re-enables it and restores the
     * accent colour, whatever the outcome, so a second request cannot start meanwhile.
     */
    void followPRO() {
        binding.proActions.bFollowPRO.setBackgroundColor(ContextCompat.getColor(this, R.color.accentColorDark));
        binding.proActions.bFollowPRO.setEnabled(false);
        api.followPRO(pro);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itemConfNotifications:
                showNotificationsPRO();
                return true;
            case R.id.itemUnfollowPRO:
                api.unfollowPRO(pro);
                return true;
            default:
                return false;
        }
    }
    /**
     * Items picked in this popup come back through onMenuItemClick on this activity.
     */
    public void showMenuOptionsPRO(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_options_pro, popup.getMenu());
        popup.show();
    }

    @Override
    public void onInscriptionPRODidGet(InscriptionPRO inscriptionPRO) {
        binding.progress.setVisibility(View.GONE);
        this.inscriptionPRO = inscriptionPRO;

        if (inscriptionPRO != null) {
            pro = inscriptionPRO.pro;

            if (this.firstLoadedInfo || pro.isFlatRates != isFlatRates) {
                isFlatRates = pro.isFlatRates;
                mAdapterFragmentos = new AdapterFragmentDetailPRO(this);
                mAdapterFragmentos.addFragmentTiles(0, getString(R.string.info));
                mAdapterFragmentos.addFragmentTiles(1, getString(R.string.eventosEnTuCiudad));
                // The title at index 2 follows the same rule as page 2 in createFragment.
                if (isRanking) {
                    mAdapterFragmentos.addFragmentTiles(2, getString(R.string.ranking));
                } else {
                    mAdapterFragmentos.addFragmentTiles(2, getString(R.string.flatRates));
                }
                mAdapterFragmentos.addFragmentTiles(3,getString(R.string.flatRates));
                binding.pagerFragmentsPROrank.setAdapter(this.mAdapterFragmentos);
                binding.pagerFragmentsPROrank.registerOnPageChangeCallback(new PageChangeListenerDetailPRO());
                this.firstLoadedInfo = false;     // Evita doble carga del fragmento.

                TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabs, binding.pagerFragmentsPROrank, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(mAdapterFragmentos.getPageTitle(position));
                    }
                });
                // Attaching lets the mediator take each tab's text from the adapter's stored
                // titles by position.
                tabLayoutMediator.attach();
            }


            // Enrolled users get the settings button, with the follow button hidden but keeping
            // its space; everyone else gets the follow button, with the settings button removed
            // from the layout.
            if (inscriptionPRO.userIsEnrolled()) {
                binding.proActions.bSettingPRO.setVisibility(View.VISIBLE);
                binding.proActions.bFollowPRO.setVisibility(View.INVISIBLE);
            }
            else {
                binding.proActions.bSettingPRO.setVisibility(View.GONE);
                binding.proActions.bFollowPRO.setVisibility(View.VISIBLE);
            }
            refreshCoverData();
        }
    }

    @Override
    public void onEventsPRODidGet(ArrayList<Partido> events) {
        binding.progress.setVisibility(View.GONE);
        Log.d("PRO", "Numero de eventos " + events.size());
        // The list is only passed on if the events fragment has already been created; otherwise it
        // is dropped.
        if (eventsFragment != null) {
            eventsFragment.generateEventsSectionList(events);
        }
    }

    @Override
    public void onRankingsPRODidGet(ArrayList<RankingPRO> rankingList) {
        binding.progress.setVisibility(View.GONE);
        Log.d("PRO", "Numero de rankings " + rankingList.size());
        // Uses the rankings fragment the adapter stored when it built page 2 with isRanking set.
        rankingsFragment.generateRankings(rankingList);
    }
    @Override
    public void onFlatRatesPRODidGet(ArrayList<FlatRate> flatRateList) {
        binding.progress.setVisibility(View.GONE);
        Log.d("PRO", "Numero de tarifas planas " + flatRateList.size());
        flatRatesFragment.generateFlatRates(flatRateList);
    }

    @Override
    public void onFollowPRO(boolean ok) {
        Toast msg;
        if (ok) {
            FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.PRO_SUBSCRIBE);
            msg = Toast.makeText(this, getString(R.string.successFollowPRO), Toast.LENGTH_SHORT);
            binding.proActions.bFollowPRO.setVisibility(View.INVISIBLE);
            binding.proActions.bSettingPRO.setVisibility(View.VISIBLE);
            refreshInscription();
        } else {
            msg = Toast.makeText(this, "! " + getString(R.string.errorFollowPRO), Toast.LENGTH_SHORT);
        }
        msg.setGravity(Gravity.CENTER, 0, 0);
        msg.show();
        binding.proActions.bFollowPRO.setEnabled(true);
        binding.proActions.bFollowPRO.setBackgroundColor(ContextCompat.getColor(this, R.color.accentColor));
    }

    @Override
    public void onUnFollowPRO(boolean ok) {
        if (ok) {
            FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.PRO_UNSUBSCRIBE);
            binding.proActions.bSettingPRO.setVisibility(View.GONE);
            refreshInscription();
        } else {
            Toast msg = Toast.makeText(getApplicationContext(), "! " + getString(R.string.ocurrio_error), Toast.LENGTH_SHORT);
            msg.setGravity(Gravity.CENTER, 0, 0);
            msg.show();
        }
    }
    @Override
    public void onPROsDidGet(Map<String, ? extends ArrayList<PRO>> classifiedPROs) {}
}
