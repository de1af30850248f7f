package com.ixdalia.general.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.ixdalia.MyApp;
import com.ixdalia.di.ActivityModule;

import dagger.ObjectGraph;

import java.util.List;

/**
 * Actividad base que se encarga de configurar el layout (ViewBinding)
 * y dagger
 *
 */

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

	private ObjectGraph activityScopeGraph;
	protected VB binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before setContentView, which uses its root view.
		this.binding = getLayout();
		
		setContentView(binding.getRoot());
		// Injection runs after the content view is set, so injected fields are still null inside
		// getLayout.
		injectDependencies();
	}

	/**
	 * Necesario para cargar los modulos de dependencias.
	 */
	private void injectDependencies() {
		MyApp application = (MyApp) getApplication();
		List<Object> modules = getModules();
		// getModules must return a mutable list because the activity module is appended here; an
		// unmodifiable list throws.
		modules.add(new ActivityModule(this));
		// The activity graph extends the application graph with these modules.
		activityScopeGraph = application.plus(modules);
		inject(this);
	}

	public void inject(Object target){
		// Works only after onCreate has built the graph; before that the graph is null.
		activityScopeGraph.inject(target);
	}
	
	/**
	 * 
	 * @return Modulos usados por dagger.
	 */
	protected abstract List<Object> getModules();
	
	/**
	 *
	 * @return ViewBinding correspondiente al layout de la actividad
	 */
	protected abstract VB getLayout();

	protected void addFragment(int id, Fragment fragment){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(id, fragment);
		// commit is asynchronous, so the fragment is not yet attached when this returns.
		transaction.commit();
	}
}
