/*
 * Renders a search screen's filters as Compose UI, giving each filter a titled section whose
 * layout depends on the filter's type. Button, category and map filters show their tags in a
 * horizontally scrolling row, each type with its own tag widget. Checkbox filters stack switches
 * in a column, and any other type draws nothing. Every tag tap goes back through one callback with
 * the tag's id and its owning filter. The highlighted look only mirrors each tag's `selected`
 * value as passed in, so the caller must supply updated tags for a tap to show.
 */
package com.bravilio.featureGlobal.common.ui.composables.filters

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.common.models.search.Filter
import com.bravilio.featureGlobal.common.models.search.FilterType
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.common.viewmodels.SearchViewModel
import com.bravilio.ui.composables.global.SubtitleBloc

/**
 * Emits its sections straight into the caller's layout with no container of its own, so the
 * surrounding parent decides how the sections stack. A null or empty list emits nothing.
 */
@Composable
fun FiltersListComposable(
    activity: BasicActivity,
    searchForm: SearchViewModel.SearchForm,
    list: List<Filter>?,
    actionToSelect : (Int, Filter)->Unit
) {
    // These logs run on every recomposition, not just once per list.
    Log.d("WAD","FiltersListComposable filters ${searchForm.filters}")
    Log.d("WAD","FiltersListComposable filters ${list?.size}")
    // Sections appear in list order, and the same `when` branch is chosen for every filter of a
    // given type.
    list?.forEachIndexed { index, filter ->
        when(filter.type){
            FilterType.BUTTON -> {
                SubtitleBloc(Modifier, title = filter.name, textAlign = TextAlign.Left)
                // The title above is drawn even when tags are null or empty; only the row of tags
                // is skipped.
                if(!filter.tags.isNullOrEmpty()){
                    LazyRow(
                        Modifier
                            .padding(bottom = 15.dp)
                            .wrapContentHeight(),
                        contentPadding = PaddingValues(horizontal = 15.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Each tap passes the tag id together with the whole filter, so the
                        // callback can tell which filter the tag came from even when two filters
                        // use the same tag ids.
                        items( filter.tags ?: arrayListOf()) { item->
                            TagButton(Modifier, text = item.name, color = item.color,
                                selected = item.selected, action = { actionToSelect(item.id, filter) })
                        }
                    }
                }
            }
            FilterType.CATEGORY ->{
                SubtitleBloc(Modifier, title = filter.name, textAlign = TextAlign.Left)
                if(!filter.tags.isNullOrEmpty()) {
                    LazyRow(
                        Modifier
                            .padding(bottom = 15.dp)
                            .wrapContentHeight(),
                        contentPadding = PaddingValues(horizontal = 15.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Category tags get a fixed 220×100 dp card. Map tags below keep the 220
                        // dp width but size their height to their content.
                        items( filter.tags ?: arrayListOf()) { item->
                            TagCategory(
                                text = item.name, image = item.url,
                                modifier = Modifier
                                    .width(220.dp)
                                    .height(100.dp),
                                selected = item.selected, onClick = {
                                    actionToSelect(item.id, filter)
                                }
                            )
                        }
                    }
                }
            }
            FilterType.MAP ->{
                SubtitleBloc(Modifier, title = filter.name, textAlign = TextAlign.Left)
                if(!filter.tags.isNullOrEmpty()) {
                    LazyRow(
                        Modifier
                            .padding(bottom = 15.dp)
                            .wrapContentHeight(),
                        contentPadding = PaddingValues(horizontal = 15.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        items( filter.tags ?: arrayListOf()) { item->
                            TagMap(
                                text = item.name, image = item.url,
                                modifier = Modifier
                                    .width(220.dp)
                                    .wrapContentHeight(),
                                selected = item.selected,
                                onClick = {
                                    actionToSelect(item.id, filter)
                                }
                            )
                        }
                    }
                }
            }
            // Checkbox filters reuse the same id-plus-filter callback, so whether choices are
            // exclusive or combined is decided by the caller, not here.
            FilterType.CHECKBOX ->{
                SubtitleBloc(Modifier, title = filter.name, textAlign = TextAlign.Left)
                if(!filter.tags.isNullOrEmpty()) {
                    // A plain Column is not lazy, so every switch in a long tag list is composed
                    // at once, and the caller's scrolling container has to handle the overflow.
                    Column(modifier = Modifier.padding(bottom = 15.dp)) {
                        filter.tags?.forEach {
                            TagSwitch(
                                Modifier,
                                text = it.name,
                                selected = it.selected,
                                action = { actionToSelect(it.id, filter) })
                        }
                    }
                }
            }
            else ->{

            }}
    }
}
