/*
 * Shows one type of game, closed or pending, in a paginated list whose rows come from the host
 * GameHomeActivity. newInstance stores the type in the fragment arguments. onCreateView reads it
 * back and builds the adapter and pagination, but only when hosted by GameHomeActivity.
 * onViewCreated then asks the host for games, and the callback either fills the list or shows an
 * empty message chosen by type. The binding exists only between onCreateView and onDestroyView.
 */
package com.bravilio.featureGlobal.gamification.global.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Game
import com.bravilio.featureGlobal.common.ui.pagination.PaginationFragment
import com.bravilio.featureGlobal.databinding.FragmentGamesListBinding
import com.bravilio.featureGlobal.gamification.global.adapter.GameListAdapter
import com.bravilio.utils.GameType

class GamesListFragment : PaginationFragment() {

    private lateinit var adapter: GameListAdapter
    /**
     * Stays null under any other host; then no adapter is created and refreshGames fetches
     * nothing.
     */
    private var gameHomeActivity: GameHomeActivity? = null
    private var gameType: GameType? = null
    var _binding: FragmentGamesListBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    val binding: FragmentGamesListBinding get() = _binding!!

    override fun onPagination(favorite: Boolean) {
        Log.d("WAD","on pagination")


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("WAD","activity = ${activity}")
        if (activity is GameHomeActivity) {
            gameHomeActivity = (activity as GameHomeActivity)

        }
        // The typed getSerializable overload exists only from API 33. Older versions use the
        // untyped form with a safe cast, which yields null for a value of the wrong type.
        val gameType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(GAME_TYPE, GameType::class.java)
        } else {
            requireArguments().getSerializable(GAME_TYPE) as? GameType
        }
        // The field is set only when the argument is a GameType; otherwise it stays null and the
        // adapter receives null.
        if (gameType != null) {
            this.gameType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(GAME_TYPE, GameType::class.java)
            } else {
                requireArguments().getSerializable(GAME_TYPE) as? GameType
            }
        }

        _binding = FragmentGamesListBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root

        // The lateinit adapter is assigned only here, so updateListData must not run when this
        // block was skipped.
        gameHomeActivity?.let {
            adapter = GameListAdapter(it, this.gameType)

            addPagination(binding.gameRecyclerview)
            // Resets the page counter to the first page each time the view is built.
            currentPage = 1
            binding.gameRecyclerview.adapter = adapter
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshGames()
    }

    override fun onResume() {
        super.onResume()
        Log.d("WAD","game frag on resume")

    }

    private fun refreshGames() {
        // The flag is raised before the request and cleared in the callback, whatever the result.
        isLoading = true
        gameHomeActivity?.getGames(gameType) { games ->
            isLoading = false
            // An empty result hides the list and shows the type-specific empty message instead.
            if (games.isNotEmpty()) {
                updateListData(games)
            } else updateListNoData()
        }
    }

      /**
       * Needs the adapter and a live binding, so it must run between onCreateView and
       * onDestroyView.
       */
      fun updateListData(games: List<Game>) {
         adapter.setData(games)
        binding.gameRecyclerview.isVisible = true
        binding.emptyGameList.isVisible = false
    }


    /**
     * Switches to the empty state first, so the list stays hidden behind the error dialog.
     */
    fun updateListError(message: String?) {
        updateListNoData()
        showErrorDialog(message)
    }


    fun updateListNoData() {
        binding.gameRecyclerview.isVisible = false
        // Any other type, including null, gets the pending-games message.
        if (gameType==GameType.CLOSED){
            binding.emptyGameList.text = requireContext().getString(R.string.game_closed_empty)
        }
        else{
            binding.emptyGameList.text = requireContext().getString(R.string.game_pending_empty)
        }
        binding.emptyGameList.isVisible = true

    }
    companion object {
        const val GAME_TYPE = "GAME_TYPE"
        const val USER = "USER"
        const val TAG = "GamesListFragment"

        /**
         * @param gameType Option to display closed or pending game.
         */
        fun newInstance(gameType: GameType): GamesListFragment =
            GamesListFragment().apply {
                // Keeping the type in the arguments lets it survive fragment re-creation;
                // onCreateView reads it back under the same key.
                arguments = bundleOf(GAME_TYPE to gameType)
            }
    }
}
