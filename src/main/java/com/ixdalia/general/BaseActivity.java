/*
 * Base screen that inflates the view binding a subclass supplies, shows its root, and then builds
 * an activity-scoped Dagger object graph. The graph extends the application's graph with the
 * subclass's modules plus an ActivityModule for this activity, and it injects the activity itself.
 * Other objects can be injected through inject once onCreate has run, and fragments are added with
 * a committed transaction.
 */
package com.ixdalia.general;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.ixdalia.MyApp;
import com.ixdalia.di.ActivityModule;

import dagger.ObjectGraph;

import java.util.List;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    private ObjectGraph activityScopeGraph;

    protected VB binding;

    protected abstract VB getLayout();

    protected abstract List<Object> getModules();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getLayout();
        setContentView(binding.getRoot());
        injectDependencies();
    }

    private void injectDependencies() {
        MyApp myApp = (MyApp) getApplication();
        List<Object> modules = getModules();
        // getModules must return a mutable list, because the activity module is appended to it;
        // inject fails if called before onCreate has created the graph.
        modules.add(new ActivityModule(this));
        activityScopeGraph = myApp.plus(modules);
        inject(this);
    }

    public void inject(final Object target) {
        activityScopeGraph.inject(target);
    }


    protected void addFragment(int resourceContainer, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(resourceContainer, fragment);
        transaction.commit();
    }
}
