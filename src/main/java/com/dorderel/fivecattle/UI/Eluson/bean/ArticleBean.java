package com.dorderel.fivecattle.UI.Eluson.bean;

import com.dorderel.fivecattle.bean.FindGoodsBean;

/**
 * One post of the find feed (data[] of list_article); FindFragment handles its rows as FindGoodsBean.
 */
public class ArticleBean extends FindGoodsBean {
}
