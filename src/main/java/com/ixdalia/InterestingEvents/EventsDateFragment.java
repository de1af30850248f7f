/*
 * Shows a paged list of interesting events for one day, loading them from the server in
 * AsyncTasks. newInstance stores the arguments, which onCreate reads back. onViewCreated builds
 * the adapter; its load-more callback and onResume both call getInterestingEvents. That method
 * starts a page fetch when a filter is known, or fetches the filter first and then retries. The
 * fetch tasks share the updating, currentPage and allItemsLoaded fields to avoid overlapping
 * requests and to decide whether a result replaces or extends the list, while like taps from the
 * adapter run a separate task.
 */
package com.ixdalia.InterestingEvents;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdalia.DaoFichero;
import com.ixdalia.R;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.FragmentEventsDateBinding;
import com.ixdalia.modelo.FiltroPartidoInteresante;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.PartidosInteresantesFiltro;
import com.ixdalia.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the adapter's like callback; the fetch task casts the host activity to
 * OnFiltersDidGet, so that activity must implement it.
 */
public class EventsDateFragment extends Fragment implements AdapterInterestingEvents.OnLikeEventInterface {

    /**
     * onLoadingEvents gets true only while a page after the first loads; onEventsDidGet gets the
     * whole accumulated list with its size, 0 when empty.
     */
    public interface OnFiltersDidGet {
        void onEventsDidGet(PartidosInteresantesFiltro partidosInteresantesFiltro, int size);

        void onLoadingEvents(boolean loading);
    }

    private static final String DATE_PICKER_POSITION_KEY = "date_picker_position_key";
    private static final String DATE_PICKER_DATE_KEY = "date_picker_date_key";
    /**
     * Day to show in epoch milliseconds, taken from the arguments; -1 when the key is missing.
     */
    private long date;

    /**
     * Packs the values into the arguments bundle, which onCreate reads back under the same keys.
     */
    public static EventsDateFragment newInstance(int position, long date, String latitude, String longitude, FiltroPartidoInteresante filtro) {
        var fragment = new EventsDateFragment();
        Bundle args = new Bundle();
        args.putInt(DATE_PICKER_POSITION_KEY, position);
        args.putLong(DATE_PICKER_DATE_KEY, date);
        args.putString("latitude",latitude);
        args.putString("longitude",longitude);
        args.putParcelable("filter",filtro);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentEventsDateBinding binding;
    private PartidosInteresantesFiltro partidosInteresantes;
    private AdapterInterestingEvents adapter;
    /**
     * updating blocks a second fetch while one is in flight; currentPage is the 1-based page the
     * next fetch requests.
     */
    boolean updating = false;
    int currentPage = 1;
    private String latitude = null;
    private String longitude = null;
    /**
     * Set once a page comes back empty or the request returns nothing; getInterestingEvents then
     * does nothing until applyFilter clears it.
     */
    private boolean allItemsLoaded = false;
    private FiltroPartidoInteresante filtro;
    private boolean isAssistant = false;
    /**
     * Most recently started fetch; any other fetch task ignores its own result on completion.
     */
    private FetchInterestingEventsThread eventsTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = requireArguments().getLong(DATE_PICKER_DATE_KEY, -1);
        latitude = requireArguments().getString("latitude");
        longitude = requireArguments().getString("longitude");
        filtro = requireArguments().getParcelable("filter");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEventsDateBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        partidosInteresantes = new PartidosInteresantesFiltro();
        binding.listEvents.setItemAnimator(null);
        adapter = new AdapterInterestingEvents(requireContext(), partidosInteresantes, binding.listEvents, this);
        binding.listEvents.setAdapter(adapter);
        // Load-more asks for the next page of the same day; the guards in getInterestingEvents
        // drop the call while a fetch is running.
        adapter.setOnLoadMoreListener(() -> getInterestingEvents(date));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; it does nothing once the list is complete or while a fetch is
        // running.
        getInterestingEvents(date);
    }

    public void getInterestingEvents(long fecha) {
        if (!updating && !allItemsLoaded) {
            if (filtro != null) {
                // The day is sent as text; format accepts the millisecond count directly and uses
                // the default time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String date = simpleDateFormat.format(fecha);
                eventsTask = new FetchInterestingEventsThread(date);
                eventsTask.execute();
            } else {
                // Filters must be loaded before events can be requested
                new FetchFiltersEventThread().execute();
            }
        }
    }

    /**
     * Resets paging so the next fetch requests page 1 and replaces the list. Clearing updating
     * lets that fetch start even while an older task runs, whose result the eventsTask check then
     * drops. The list it clears is created in onViewCreated.
     */
    public void applyFilter(long fecha, FiltroPartidoInteresante filtro) {
        currentPage = 1;
        updating = false;
        allItemsLoaded = false;
        partidosInteresantes.clearAll();
        if (adapter != null) {
            adapter.initCounter();
            adapter.notifyDataSetChanged();
        }
        this.filtro = filtro;
        getInterestingEvents(fecha);
    }

    @Override
    public void onLikeEvent(Partido partido) {
        new LikeEventThread(partido, true).execute();
    }

    @Override
    public void onUnLikeEvent(Partido partido) {
        new LikeEventThread(partido, false).execute();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private class FetchFiltersEventThread extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                // requireContext throws when the fragment is detached; the exception is swallowed,
                // dialog stays null and the task runs without it.
                dialog = ProgressDialog.show(requireContext(), "", getString(R.string.cargando));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            } catch (Exception ignored) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Without a stored user the filter stays null, so onPostExecute requests no events and
            // no repeated filter fetch starts.
            Login usuario = new DaoFichero().leerJugador(requireContext());
            if (usuario != null) {
                ConexionServidor servidor = new ConexionServidor();
                filtro = servidor.getFiltersAndVenues(usuario.token);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The filter goes to the activity only when the host is that activity and a filter
            // arrived.
            if (getActivity() instanceof InterestingEventsActivity){
                if (filtro != null) {
                    ((InterestingEventsActivity) getActivity()).setFiltro(filtro);
                }
            }
            if (dialog != null)
                dialog.dismiss();
            if (filtro != null) {
                getInterestingEvents(date);
            }
        }
    }

    private class FetchInterestingEventsThread extends AsyncTask<Void, String, Void> {

        String date;
        PartidosInteresantesFiltro partidosInteresantesTemp;
        int page;

        public FetchInterestingEventsThread(String date) {
            this.date = date;
        }

        @Override
        protected void onPreExecute() {
            updating = true;
            // The page is captured on the UI thread so the background step and the completion step
            // agree on which page this task loaded.
            page = currentPage;
            if (adapter != null) {
                adapter.setLoading();
            }
            OnFiltersDidGet listener = (OnFiltersDidGet) getActivity();
            if (listener != null) {
                listener.onLoadingEvents(currentPage > 1);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            OnFiltersDidGet listener = (OnFiltersDidGet) getActivity();
            if (listener != null) {
                ConexionServidor servidor = new ConexionServidor();
                Login usuario = new DaoFichero().leerJugador(requireActivity());
                // With no stored user the events are still requested, with an empty token.
                String token = usuario != null ? usuario.token : "";
                if (filtro != null) {
                    // The filter is flagged as changed on page 1 and not on later pages.
                    filtro.isFiltersIsChanged = page == 1;
                }
                // Requests 20 events per page for the chosen day, filter and position.
                partidosInteresantesTemp = servidor.getPartidosInteresantesFechaConcreta(token, page, 20, date, filtro, latitude, longitude);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A task replaced by a newer one (for example after applyFilter) returns here and
            // leaves the shared state to the newer task.
            if (this != eventsTask) {
                return;
            }
            // Incremented after each request, so page 1 leaves currentPage at 2 here.
            currentPage = page + 1;
            updating = false;
            if (partidosInteresantesTemp == null) {
                partidosInteresantesTemp = new PartidosInteresantesFiltro();
            }
            var listEvents = partidosInteresantesTemp.partidosInteresantes;
            // Example: pages 1 and 2 bring 20 events each and page 3 brings none, so
            // allItemsLoaded becomes true with currentPage at 4, and later load-more calls stop. A
            // null response was replaced by an empty container above, so it also ends paging.
            allItemsLoaded = listEvents.isEmpty();
            adapter.setLoaded(allItemsLoaded);
            // currentPage was already incremented, so a value above 2 means a following page
            if (currentPage > 2) {
                partidosInteresantes.addNewItems(partidosInteresantesTemp);
            } else {
                partidosInteresantes.update(partidosInteresantesTemp);
            }
            int size;
            // An empty list shows the placeholder and reports size 0; notifyDataSetChanged runs
            // only when events are shown.
            if (partidosInteresantes.partidosInteresantes.isEmpty()) {
                binding.noElementos.setVisibility(View.VISIBLE);
                size = 0;
            } else {
                binding.noElementos.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                size = partidosInteresantes.partidosInteresantes.size();
            }
            OnFiltersDidGet listener = (OnFiltersDidGet) getActivity();
            if (listener != null) {
                listener.onEventsDidGet(partidosInteresantes, size);
            }
            // The 50 dip bottom padding is added the first time the list reports isAssistant and
            // is never repeated or removed afterwards.
            if (!isAssistant && partidosInteresantes.isAssistant) {
                binding.contentListEvents.setPadding(0,0,0, Utils.getMedidaEnDip(50, getActivity()));
                isAssistant = true;
            }
        }
    }

    private class LikeEventThread extends AsyncTask<Void, String, Void> {

        boolean like;
        Partido partido;
        Map<String, Object> result;

        public LikeEventThread(Partido partido, boolean this_like) {
            like = this_like;
            this.partido = partido;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor servidor = new ConexionServidor();
            Login usuario = new DaoFichero().leerJugador(requireActivity());
            String token = usuario != null ? usuario.token : "";
            // Sends the event's idEvento with the requested state; the response map is read on the
            // UI thread.
            result = servidor.likeEvent(token, this.partido.idEvento, like);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Only a response with a like value updates the event. The server's value, not the
            // requested one, is stored, and its message toast appears only when the result is
            // liked.
            if (this.result != null && this.result.get("like") != null) {
                boolean liked = (Boolean) this.result.get("like");
                this.partido.isLike = liked;
                if (liked && this.result.get("message") != null) {
                    Toast.makeText(getActivity(), (String) this.result.get("message"), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
