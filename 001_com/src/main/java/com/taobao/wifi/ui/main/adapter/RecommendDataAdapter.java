/*
 * Turns recommendation cards into a flat list of RecommendUIItem rows for a list. buildItems walks
 * the cards in order and picks a mapping by card type. Page items become banner rows. App items
 * become app rows, grouped by TOP, MIDDLE and BOTTOM positions. Topic items become labelled topic
 * rows with a formatted date. Each row's integer type selects its handling, and
 * EntertainmentFragment's click handler acts only on types 1 and 5. Every banner URL passes
 * through UiHelper.picUrlProcess with the shared static bannerWidth.
 */
package com.taobao.wifi.ui.main.adapter;

import com.taobao.taoapp.api.Card;
import com.taobao.taoapp.api.CardItem;
import com.taobao.taoapp.api.CardItemType;
import com.taobao.taoapp.api.PageInfo;
import com.taobao.taoapp.api.SubjectInfo;
import com.taobao.wifi.utils.AppItemConverter;
import com.taobao.wifi.ui.main.fragment.connector.item.AppItem;
import com.taobao.wifi.ui.main.fragment.connector.item.RecommendUIItem;
import com.taobao.wifi.ui.main.fragment.connector.item.TopicCardItem;
import com.taobao.wifi.utils.ui.UiHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Recommend UI Item Builder
 *
 */
public class RecommendDataAdapter {
    /**
     * Width passed to UiHelper.picUrlProcess for every banner built here; it is static and mutable,
     * so a change affects all items built afterwards.
     */
    public static int bannerWidth = 360;

    public enum TitleType {
        EBOOK,
        MUSIC
    }

    /**
     * Same as calling buildItems with both flags false.
     */
    public List<RecommendUIItem> buildItems(List<Card> cards){
        return buildItems(cards,false,false);
    }

    /**
     * 重新组装新的数据
     * @param cards 原始的数据
     * @return 重新组装的数据
     */
    public List<RecommendUIItem> buildItems(List<Card> cards,boolean isFilterInstalled, boolean isResolveTitle){
        // The result is never null: null or empty cards, and cards whose item list is null or
        // empty, add nothing, so an empty list is returned.
        List<RecommendUIItem> recommendUIItems = new ArrayList<RecommendUIItem>();
        if(cards != null && !cards.isEmpty()) {
            for(Card card : cards){
                List<CardItem> cardItems = card.getItemsList();
                if(cardItems != null && !cardItems.isEmpty()){
                    int size = cardItems.size();
                    // The switch has no default, so a card type not listed below, such as 1, adds
                    // no rows.
                    switch (card.getType()) {

                    //单个大图
                    case 0:
                        // Card type 0: each page item with non-null page info becomes its own
                        // SINGLE row of type 10. The description comes from the card, so all
                        // banners from one card share it.
                        for (int i = 0; i < size; i++) {
                            CardItem cardItem = cardItems.get(i);
                            PageInfo pageInfo = cardItem.getPage();
                            if (pageInfo != null
                                    && cardItem.getType() == CardItemType.CARD_ITEM_PAGE) {
                                RecommendUIItem uiItem = new RecommendUIItem();
                                uiItem.setPosition(RecommendUIItem.Position.SINGLE);
                                uiItem.setType(10);
                                TopicCardItem topicCardItem = new TopicCardItem();
                                topicCardItem.setTopicType(false);
                                topicCardItem.setAction(pageInfo.getAction());
                                topicCardItem.setBanner(UiHelper.picUrlProcess(pageInfo.getImg(), bannerWidth));
                                topicCardItem.setDesc(card.getDesc());
                                topicCardItem.setTime(pageInfo.getDate());
                                uiItem.setData(topicCardItem);
                                recommendUIItems.add(uiItem);
                            }
                        }
                        break;
                    case 2:
                    case 3:
                        // Apps are buffered first because a row's position depends on how many
                        // items passed the filter, not on the raw item count. Items of another
                        // type, or with no app, are dropped before counting.
                        List<RecommendUIItem> tmpAppUIItems = new ArrayList<RecommendUIItem>();
                        for (int i = 0; i < size; i++) {
                            CardItem cardItem = cardItems.get(i);
                            if (cardItem.getApp() != null
                                    && cardItem.getType() == CardItemType.CARD_ITEM_APP) {
                                RecommendUIItem uiItem = new RecommendUIItem();
                                // Card type 2 gives row type 1, and card type 3 gives row type 2.
                                if (card.getType() == 2) {
                                	uiItem.setType(1);
                                } else {
                                    uiItem.setType(2);
                                }

                                AppItem appItem = AppItemConverter.convert(cardItem.getApp());
                                uiItem.setData(appItem);

                                tmpAppUIItems.add(uiItem);
                            }
                        }

                        if (!tmpAppUIItems.isEmpty()) {
                            int count = tmpAppUIItems.size();

                            // A lone app is SINGLE. Otherwise the first is TOP, the last is BOTTOM
                            // and any in between are MIDDLE. With 3 apps that gives TOP, MIDDLE,
                            // BOTTOM; with 2 it gives TOP, BOTTOM and no MIDDLE.
                            if (count == 1) {
                                RecommendUIItem uiItem = tmpAppUIItems.get(0);
                                uiItem.setPosition(RecommendUIItem.Position.SINGLE);
                                recommendUIItems.add(uiItem);
                            } else {
                                for (int j = 0; j < count; j++) {
                                    RecommendUIItem uiItem = tmpAppUIItems.get(j);
                                    if (j == 0) {
                                        uiItem.setPosition(RecommendUIItem.Position.TOP);
                                    } else if (j < (count - 1)) {
                                        uiItem.setPosition(RecommendUIItem.Position.MIDDLE);
                                    } else {
                                        uiItem.setPosition(RecommendUIItem.Position.BOTTOM);
                                    }
                                    recommendUIItems.add(uiItem);
                                }
                            }
                        }
                        break;
                    case 100:
                    case 101:
                    case 102:
                    case 103:
                    case 104:
                        // Topic cards 100 to 104: every topic item with subject info becomes a
                        // SINGLE row. Its row type runs 5 to 9 in step with the card type, so card
                        // 102 gives row type 7, and each card type has its own fixed label.
                        for (int i = 0; i < size; i++) {
                            CardItem cardItem = cardItems.get(i);
                            SubjectInfo subjectInfo = cardItem.getSubject();
                            if (subjectInfo != null
                                    && cardItem.getType() == CardItemType.CARD_ITEM_TOPIC) {
                                RecommendUIItem uiItem = new RecommendUIItem();
                                uiItem.setPosition(RecommendUIItem.Position.SINGLE);
                                TopicCardItem topicCardItem = new TopicCardItem();
                                topicCardItem.setTopicType(true);
                                if (card.getType() == 100) {
                                    uiItem.setType(5);
                                    topicCardItem.setLable("应用");
                                } else if (card.getType() == 101) {
                                    uiItem.setType(6);
                                    topicCardItem.setLable("游戏");
                                } else if (card.getType() == 102) {
                                    uiItem.setType(7);
                                    topicCardItem.setLable("音乐");
                                } else if (card.getType() == 103) {
                                    uiItem.setType(8);
                                    topicCardItem.setLable("小说");
                                } else if (card.getType() == 104) {
                                    uiItem.setType(9);
                                    topicCardItem.setLable("壁纸");
                                } else {
                                    continue;
                                }
                                // The begin date, converted by UiHelper.getLong, is treated as
                                // epoch milliseconds and printed as yyyy-MM-dd in the device's
                                // default time zone; with a UTC zone, 0 would print 1970-01-01.
                                topicCardItem.setId(UiHelper.getLong(subjectInfo.getId()));
                                SimpleDateFormat simpledateformat = new SimpleDateFormat(
                                        "yyyy-MM-dd");
                                String s = simpledateformat
                                        .format(new Date(UiHelper.getLong(subjectInfo.getBeginDate())));

                                topicCardItem.setTime(s);
                                topicCardItem.setTitle(subjectInfo.getTitle());
                                topicCardItem.setDesc(subjectInfo.getDescription());
                                topicCardItem.setBanner(UiHelper.picUrlProcess(subjectInfo.getIconUrl(), bannerWidth));
                                // The subject's own type is kept next to the row type, because the
                                // row type reflects only the card type.
                                topicCardItem.setSubjectType(subjectInfo.getType());
                                uiItem.setData(topicCardItem);
                                recommendUIItems.add(uiItem);
                            }
                        }
                    }
                }
            }
        }

        return recommendUIItems;
    }

}
