/*
 * Shows one row per sport profile passed in the "sports" argument list, each with an icon, an
 * average-level text and a tap target. Sports with an alpha level get a circle item whose
 * background depends on verification; the others get a bar item filled with the numeric average.
 * Each row opens a QuickAction popup built by createQuickAction. An empty or missing list hides
 * the container entirely.
 */
package com.ixdalia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixdalia.customViews.quickAction.ActionItem;
import com.ixdalia.customViews.quickAction.QuickAction;
import com.ixdalia.databinding.ItemDeporteNivelAlphaBinding;
import com.ixdalia.databinding.ItemDeporteNivelBinding;
import com.ixdalia.databinding.ViewPagerDeporteNivelBinding;
import com.ixdalia.modelo.PerfilDeporte;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class DeporteFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewPagerDeporteNivelBinding binding = ViewPagerDeporteNivelBinding.inflate(inflater, container, false);

        try {
            ArrayList<PerfilDeporte> sportsArray;
            if (getArguments() != null) {
                sportsArray = getArguments().getParcelableArrayList("sports");
            } else {
                sportsArray = new ArrayList<>();
            }

            // A null list from the arguments and an empty one are treated alike: the container is
            // hidden and the bare root is returned with no rows.
            if (sportsArray == null || sportsArray.isEmpty()) {
                binding.layoutContenedorDeportes.setVisibility(View.GONE);
                return binding.getRoot();
            }

            for (PerfilDeporte deporte : sportsArray) {
                // The alpha flag picks both the row layout and whether the popup gets the extra
                // "know more" entry.
                if (deporte.isAlphaLevel()) {
                    ItemDeporteNivelAlphaBinding deporteBinding = ItemDeporteNivelAlphaBinding.inflate(inflater, binding.layoutContenedorDeportes, false);

                    // Background and image
                    int backgroundDrawable = deporte.isVerified ? R.drawable.background_circle : R.drawable.background_circle_disable;
                    // Verified sports get the normal circle and unverified ones the disabled
                    // circle, as chosen on the line above.
                    deporteBinding.circleLevel.setBackground(ContextCompat.getDrawable(requireContext(), backgroundDrawable));
                    deporteBinding.image.setImageResource(Utils.obtieneImage(deporte.idDeporte));

                    // Level info
                    deporteBinding.levelText.setText(deporte.getAverageLevelSpannable());

                    // QuickAction
                    QuickAction quickAction = createQuickAction(deporte, true);

                    // OnClick Listener
                    deporteBinding.layoutSportLevel.setOnClickListener(v -> quickAction.show());
                    // Rows are inflated without attaching and then added explicitly, so they
                    // appear in the same order as the list.
                    binding.layoutContenedorDeportes.addView(deporteBinding.getRoot());
                } else {
                    // Non-alpha sports show their level as a filled bar driven by the double
                    // average instead of a circle.
                    ItemDeporteNivelBinding deporteBinding = ItemDeporteNivelBinding.inflate(inflater, binding.layoutContenedorDeportes, false);

                    // Bar and image
                    deporteBinding.barra.setLevel(deporte.averageLevelDouble);
                    deporteBinding.image.setImageResource(Utils.obtieneImage(deporte.idDeporte));

                    // Level info
                    deporteBinding.levelText.setText(deporte.getAverageLevelSpannable());

                    // QuickAction
                    QuickAction quickAction = createQuickAction(deporte, false);

                    // OnClick Listener
                    deporteBinding.layoutSportLevel.setOnClickListener(v -> quickAction.show());
                    binding.layoutContenedorDeportes.addView(deporteBinding.getRoot());
                }
            }
        } catch (Exception ex) {
            // Any exception stops the loop, but rows already added stay and the root is still
            // returned, so the screen may show part of the list.
            ex.printStackTrace();
        }

        return binding.getRoot();
    }

    /**
     * Every popup gets item 1 with the sport's level text; only alpha sports also get item 2 and a
     * click listener.
     */
    private QuickAction createQuickAction(PerfilDeporte deporte, boolean isAlpha) {
        QuickAction.OnActionItemClickListener listener = null;
        if (isAlpha) {
            // The listener ignores pos, so tapping either item in an alpha popup opens the alpha
            // level info page titled with the paddle level string.
            listener = (quickAction, pos) -> InvocadorPantallas.irAbrirInternalUrl(requireActivity(), "https://www.sportsapp.example/mobileapp/webapp?alphaLevelInfo=1", getString(R.string.paddleLevel), -1);
        }
        QuickAction quickAction = new QuickAction(requireContext(), listener);
        quickAction.addActionItem(new ActionItem(1, deporte.getLevelInfo(requireContext()), ContextCompat.getDrawable(requireContext(), R.drawable.monitoring)));
        if (isAlpha) {
            ActionItem moreActions = new ActionItem(2, getString(R.string.knowMore), ContextCompat.getDrawable(requireContext(), R.drawable.help_outline));
            // setColor takes the colour resource id, not a resolved colour value.
            moreActions.setColor(R.color.colorPrimaryHighLight);
            quickAction.addActionItem(moreActions);
        }
        return quickAction;
    }
}
