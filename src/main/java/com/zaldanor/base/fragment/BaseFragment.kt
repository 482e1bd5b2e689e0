/*
 * Base for fragments built on a data-binding layout. onCreateView inflates getLayoutId into
 * binding and ties it to the view's lifecycle. onViewCreated then calls doCreateView, so binding
 * is usable there but not before onCreateView. View models come from this fragment's store or, for
 * shared ones, from the hosting activity's store. Registering with the default EventBus is
 * optional, and onDestroy undoes it.
 */
package com.zaldanor.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.ui.base.BaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * A fragment whose layout [getLayoutId] is bound to [binding]; [doCreateView] sets it up once the
 * view exists.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun doCreateView(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The view's lifecycle, not the fragment's, so LiveData bound in the layout stops updating
        // once the view is destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doCreateView(savedInstanceState)
    }

    /**
     * Scoped to this fragment: the same instance survives configuration changes but is not shared
     * with other fragments.
     */
    fun <T : ViewModel> getViewModel(clazz: Class<T>): T = ViewModelProvider(this).get(clazz)

    /**
     * The view model shared by all fragments of this activity.
     */
    fun <T : ViewModel> getSharedViewModel(clazz: Class<T>): T = ViewModelProvider(requireActivity()).get(clazz)

    /**
     * Reified form that takes the class from the type argument.
     */
    inline fun <reified T : ViewModel> getSharedViewModel(): T = getSharedViewModel(T::class.java)

    fun getSupportFragmentManager(): FragmentManager = requireActivity().supportFragmentManager

    fun logEvent(name: String, params: Bundle? = null) {
        LogEventRequest(name, params).post()
    }

    /**
     * Does nothing when the host is not a BaseActivity; hideProgress below works the same way.
     */
    fun showProgress() {
        (activity as? BaseActivity)?.showProgress()
    }

    fun hideProgress() {
        (activity as? BaseActivity)?.hideProgress()
    }

    /**
     * Delivers EventBus events to this fragment's @Subscribe methods until it is destroyed.
     */
    fun registerEventBus() {
        // The check makes repeated calls harmless; EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Unregisters only when registered, so fragments that never called registerEventBus are
        // skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
