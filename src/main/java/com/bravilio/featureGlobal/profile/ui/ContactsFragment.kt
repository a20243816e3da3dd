/*
 * Shows a user's followers and followings as two pager tabs and keeps each tab header as a count
 * with a pluralized label. The fragment passes itself to the pager adapter as both subscribe and
 * tab callback, so pages fetch data through getFollowers and getFollowings here and report changes
 * back through onSubscribe and onRefresh. Each fetch observes a view-model result tied to the view
 * lifecycle and rewrites the matching tab title on success. userId and contactType must be set
 * before the view is created.
 */
package com.bravilio.featureGlobal.profile.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.user.ContactItem
import com.bravilio.featureGlobal.common.models.user.ContactWrapper
import com.bravilio.featureGlobal.common.ui.basic.BasicFullscreenFragment
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.databinding.FragmentContactsBinding
import com.bravilio.featureGlobal.profile.adapter.ContactListPagerAdapter
import com.bravilio.featureGlobal.profile.callback.RefreshProfileCallback
import com.bravilio.featureGlobal.profile.callback.SubscribeCallback
import com.bravilio.featureGlobal.profile.callback.TabCallback
import com.bravilio.utils.ContactType
import com.bravilio.utils.pluralize
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactsFragment : BasicFullscreenFragment(), SubscribeCallback, TabCallback
{
    companion object {
        const val TAG = "ContactsFragment"
    }

    // Holds the binding only between onCreateView and onDestroyView; binding throws outside that
    // span, so every method that touches the tabs must run while the view exists.
    var _binding: FragmentContactsBinding? = null

    val binding get() = _binding!!
    // Read once when the adapter is built and again on every fetch; while it is null no fetch is
    // made.
    var userId : String? = null

    var callback: RefreshProfileCallback? = null


    private val userViewModel: UserViewModel by viewModel()
    private lateinit var adapter: ContactListPagerAdapter
    var refresh : Boolean = false
    // Backed by refresh, so setting either the property or the field changes the same flag.
    override var onRefresh : Boolean
        get() = refresh
        set(value) {
            refresh = value
        }
    // Totals from the last successful fetch; followings is also moved by onSubscribe and replaced
    // by onRefresh, and it drives the title of tab 1.
    var followers = 0
    var followings = 0
    // Chooses the tab selected at start; only FOLLOWERS and FOLLOWINGS select a tab.
    var contactType = ContactType.FOLLOWERS

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentContactsBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        adapter = ContactListPagerAdapter(childFragmentManager, lifecycle)
        adapter.callback = this
        adapter.tabCallback = this
        adapter.userId = userId
        binding.contactPager.adapter = adapter

        // Titles start blank and are filled in once each count arrives.
        TabLayoutMediator(
            binding.pagerHeader, binding.contactPager
        ) { tab, _ ->
            tab.text = ""
        }.attach()

        Log.d("WAD", "activity : ${requireActivity()}")

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The actions are empty, so these calls only load the totals into the tab titles.
        getFollowers { }
        getFollowings { }

        when(contactType) {
            ContactType.FOLLOWERS -> {
                binding.pagerHeader.selectTab(binding.pagerHeader.getTabAt(0))
            }
            ContactType.FOLLOWINGS -> {
                binding.pagerHeader.selectTab(binding.pagerHeader.getTabAt(1))
            }
            else -> {}
        }


        binding.addUser.setOnClickListener {
            openSearchUser()
        }
        binding.back.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun getFollowers(page :Int,action: (DataResult<ContactWrapper>) -> Unit) {
        // Without an attached fragment or a userId the request is skipped and action is never
        // called. Observing with viewLifecycleOwner stops updates once the view is destroyed.
        if(isAdded && userId != null) {
            userViewModel.getFollowers(userId!!,page).observe(viewLifecycleOwner) { result ->
                action(result)
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        if(result.data != null) {
                            followers = result.data.total
                            if(isAdded) {
                                val tab = binding.pagerHeader.getTabAt(0)
                                if (tab != null) {
                                    // For example, a total of 3 gives tab 0 the text 3 followed by
                                    // the plural form chosen for 3.
                                    tab.text =
                                        "${result.data.total} ${R.plurals.subscribers_count.pluralize(
                                            requireContext(),
                                            result.data.total
                                        )}"
                                }
                            }
                        }
                    }
                    DataResult.Status.ERROR -> {
                        activity?.showErrorDialog(result.message)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun getFollowings(page :Int,action: (DataResult<ContactWrapper>) -> Unit) {
        if(isAdded && userId != null) {
            // Same flow as getFollowers, but the total goes into followings and the title of tab
            // 1.
            userViewModel.getFollowings(userId!!,page).observe(viewLifecycleOwner) { result ->
                action(result)
                when (result.status) {
                    DataResult.Status.SUCCESS -> {
                        if(result.data != null) {
                            followings =  result.data.total
                            if(isAdded) {
                                val tab = binding.pagerHeader.getTabAt(1)
                                if (tab != null) {
                                    tab.text =
                                        "${result.data.total} ${R.plurals.subscriptions_count.pluralize(
                                            requireContext(),
                                            result.data.total
                                        )}"
                                }
                            }
                        }
                    }
                    DataResult.Status.ERROR -> {
                        activity?.showErrorDialog(result.message)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onContactClick(id : String) {
    }

    override fun onSubscribe(subscribe: Boolean, item: ContactItem, contactType: ContactType?) {
        Log.d("WAD","on sub contacts")

        // Only changes made from the followings list move a count; other changes leave both counts
        // as they are. For example, followings 5 and an unsubscribe give 4, and tab 1 then reads 4
        // with its plural label.
        if(contactType == ContactType.FOLLOWINGS) {
            if(subscribe) {
                followings ++
            } else {
                followings --
            }
            val tab = binding.pagerHeader.getTabAt(1)
            tab?.text = "${followings} ${R.plurals.subscriptions_count.pluralize(requireContext(),followings)}"
        }
    }


    // Replaces the followings count with the value a page reports and rewrites the title of tab 1
    // to match.
    override fun onRefresh(count : Int) {
        followings = count
        val tab = binding.pagerHeader.getTabAt(1)
        tab?.text = "${followings} ${R.plurals.subscriptions_count.pluralize(requireContext(),followings)}"
    }

    // Notifies the owner through callback on every dismissal; with no callback set, nobody is
    // notified.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.refresh()
    }

    private fun openSearchUser() {
        val intent = Intent(activity, SearchUserActivity::class.java)
        // Uses the account id from preferenceManager, not the displayed userId; the extra is null
        // when no account id is stored.
        val myID = preferenceManager.user?.account?.userId
        intent.putExtra("USER_ID",myID)
        startActivity(intent)
    }

}
