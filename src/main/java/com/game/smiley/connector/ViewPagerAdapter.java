/*
 * Drives a ViewPager of level-select pages, 12 levels per page, from saved per-level scores and
 * star counts. The constructor numbers each page's levels. It then copies the saved scores and
 * stars page by page, up to the page holding the last completed level, and works out how many
 * levels each page has completed and which level comes next. instantiateItem inflates a page and
 * collects its level, score and star views into maps keyed by page index; later steps read maps
 * filled by earlier ones, so the order matters. setLevelScore then unlocks completed levels and
 * the next one. Tapping an unlocked level stores that level's tier settings on the application
 * object and opens the game screen.
 */
package com.game.smiley.connector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class ViewPagerAdapter extends PagerAdapter implements View.OnClickListener {

	String[] rank;
	 int previousPosition = 0;
	 /**
	  * Running count of levels already numbered, used only while the constructor builds level_map;
	  * after page i it holds 12 * (i + 1).
	  */
	 int levelOffset =0;
	 /**
	  * Index in savedScores and savedStars of the first entry for the page being loaded; it moves
	  * forward by 12 for each full page.
	  */
	 int savedOffset = 0;
	/**
	 * Page index to its 12 level numbers, so page 0 holds 1..12 and page 2 holds 25..36.
	 */
	HashMap<Integer, int[]> level_map;
	/**
	 * Page index to 12 saved scores, filled only for pages up to pagePosition; slots past the
	 * saved count stay 0.
	 */
	HashMap<Integer, int[]> levelScoreHashMap;
	HashMap<Integer, int[]> levelStarCountHashMap;
	/**
	 * Page index to a map from a level's 1-based slot on that page to its star views, in blue,
	 * red, green order; setLevelScore shows the first n of them for a star count of n.
	 */
	HashMap<Integer	 , HashMap<Integer ,ArrayList<TextView>>> level_OuterStarHashMap = new HashMap<Integer ,HashMap<Integer ,ArrayList<TextView>>>() ;
	HashMap<Integer ,ArrayList<TextView>> innnerStarImgHash = new HashMap<Integer, ArrayList<TextView>>();
	/**
	 * Static, so every adapter shares it, and each constructor replaces it with a new empty map.
	 * It maps page index to the page's 12 level-number views in slot order.
	 */
	public static HashMap<Integer, ArrayList<TextView>> levelTextViewHashMap;
	public static HashMap<Integer, ArrayList<TextView>> levelTextView_scoreHashMap;
	boolean addPoint = true;
	/**
	 * Set false once the page loop passes pagePosition, so no later page gets a score entry; the
	 * constructor sets it back to true afterwards.
	 */
	boolean addPageScore = true;
	LayoutInflater inflater;
	Context context;
	ArrayList<TextView> levelTextViewList;
	ArrayList<TextView> levelTextView_scoreList;
	MyApplication application;
	int[] powerCounter;
	int[] totalScore;
	int[] totalMoves;

	@SuppressLint("UseSparseArrays") 
	public ViewPagerAdapter(Context context, String[] rank ,ArrayList<String> savedScores ,ArrayList<String> savedStars) {
		this.context = context;
		this.rank = rank;
		this.savedScores = savedScores;
		this.savedStars = savedStars;
		level_map = new HashMap<Integer, int[]>();
		levelScoreHashMap = new HashMap<Integer, int[]>();
		levelStarCountHashMap = new HashMap<Integer, int[]>();
		levelTextViewHashMap = new HashMap<Integer, ArrayList<TextView>>();
		levelTextView_scoreHashMap = new HashMap<Integer, ArrayList<TextView>>();
		levelTextViewList = new ArrayList<TextView>();
		levelTextView_scoreList = new ArrayList<TextView>();
		application = (MyApplication) context.getApplicationContext();
		// These three tables are indexed by the tier matched in onClick, and each must hold one
		// entry per range in tierFirstLevel/tierLastLevel (11 here).
		powerCounter = new int[]{2 ,2 ,2 ,3 ,3 , 4 ,4 ,5 ,5 ,5 ,5};
		totalScore = new int[]{3000 ,3300 ,3500 ,4000 ,4500 , 5000 ,5500 ,6000 ,6500 ,7000 ,7500};
		totalMoves = new int[]{15 ,18 ,20 ,22 ,25 , 28 ,30 ,33 ,35 ,38 ,43};
		if(savedScores.size() != 0){
			savedSize = savedScores.size();
		}

		// Example: with three ranks, pages 0, 1 and 2 get levels 1..12, 13..24 and 25..36.
		for (int i = 0; i < rank.length; i++) {
			int[] array_level = new int[12];
			for (int j = 1; j <= 12; j++) {
				array_level[j - 1] =  levelOffset + j;
			}
			levelOffset = levelOffset + 12;
			level_map.put(i, array_level);
		}

		if(savedScores.size() != 0){
			// Must run before the page loop, which stops at the page decidePagePosition finds.
			decidePagePosition(savedScores);
			int size = savedScores.size();
			for (int k=0 ; k < rank.length ; k++){
				if(k > pagePosition){
					addPageScore = false;
					break;
				}	
				int[] array_score = new int[12];
				int[] array_star_img = new int[12];
				// Reads at most 12 entries and at most the number still unread, so a partly played
				// page leaves its later slots at 0. Example: 15 saved scores fill all of page 0,
				// then entries 12..14 go into slots 0..2 of page 1.
				for( int n = 0 ; n < size && n < 12; n++)
				{
					if(!(n < size) && size < 12){
						addPoint = false;
						break;
					}
					// Entries must parse as integers, or Integer.valueOf throws
					// NumberFormatException. savedStars must have at least as many entries as
					// savedScores.
					array_score[n] = Integer.valueOf(savedScores.get(savedOffset+n));
					array_star_img[n] = Integer.valueOf(savedStars.get(savedOffset+n));
				}
				// Only a page with more than 12 entries left moves the offset on. When exactly 12
				// remain, this is already the last page to load, so the offset does not matter.
				if(addPoint && size > 12){
					savedOffset = savedOffset + 12;
					size = size - 12;
					if(size < 0){
						size = 0;
					}
				}
				if(addPageScore){
					levelScoreHashMap.put(k, array_score);
					levelStarCountHashMap.put(k, array_star_img);
				}
			}
			addPoint = true;
			addPageScore = true;
			// Runs after the pages are loaded and fills perPageValue, nextPagePos and
			// nextLevelNum, which setLevelScore reads.
			decideNextLevel(savedScores);
		}
	}

	

	/**
	 * Sets pagePosition to the page whose level range holds the completed-level count. Example: 15
	 * saved scores fall in 13..24, giving page 1. A count above 120 matches no range and leaves
	 * pagePosition at -1, so the constructor then loads no page scores.
	 */
	private void decidePagePosition(ArrayList<String> savedScores) {
		int pageFirstLevel[] = new int[]{1 ,13 ,25 ,37 ,49 , 61 ,73 ,85 ,97 ,109};
		int pageLastLevel[] = new int[]{12 ,24 ,36 ,48 ,60 , 72 ,84 ,96 ,108 ,120};
		for(int i =0 ; i<pageFirstLevel.length ; i++)
		{
			if((savedScores.size() >= pageFirstLevel[i]) && (savedScores.size() <= pageLastLevel[i])){
				pagePosition = i;
				break;
			}
		}
	}


	@Override
	public int getCount() {
		return rank.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Casts to RelativeLayout, so the root of R.layout.viewpager_item must be a
		// RelativeLayout, or this throws ClassCastException.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Sound 11 plays only when music is on and the page is not page 0 or 1.
		if (application.getMusicStatus()){
			if(position != 0 && position != 1){
				application.getSoundManager().playSound(11);
			}
		}
		View itemView = inflater.inflate(R.layout.viewpager_item,
				container, false);
		// addLevelTextView must come first, because addLevelTextViewScore reads this page's entry
		// in levelTextViewHashMap. setLevelScore must come last, because it reads all three view
		// maps.
		addLevelTextView(position, itemView);
		addLevelTextViewScore(position, itemView);
		addThreeStar(position, itemView);
		setLevelScore(position);
		((ViewPager) container).addView(itemView);
		return itemView;
	}

	/**
	 * Field initializers run before the constructor body, so the constructor's assignments replace
	 * these empty lists with its arguments.
	 */
	ArrayList<String> savedScores = new ArrayList<String>();
	ArrayList<String> savedStars = new ArrayList<String>();
	/**
	 * Gathers the three star views of each of the page's 12 levels into innnerStarImgHash under
	 * keys 1..12, then stores that map for this page.
	 */
	private void addThreeStar(int position, View itemView) {
		ArrayList<TextView> threestarImageList = new ArrayList<TextView>();
		TextView level_1_blue_star = (TextView) itemView.findViewById(R.id.level_1_blue_star);
		TextView level_1_red_star = (TextView) itemView.findViewById(R.id.level_1_red_star);
		TextView level_1_green_star = (TextView) itemView.findViewById(R.id.level_1_green_star);
		TextView level_2_blue_star = (TextView) itemView.findViewById(R.id.level_2_blue_star);
		TextView level_2_red_star = (TextView) itemView.findViewById(R.id.level_2_red_star);
		TextView level_2_green_star = (TextView) itemView.findViewById(R.id.level_2_green_star);
		TextView level_3_blue_star = (TextView) itemView.findViewById(R.id.level_3_blue_star);
		TextView level_3_red_star = (TextView) itemView.findViewById(R.id.level_3_red_star);
		TextView level_3_green_star = (TextView) itemView.findViewById(R.id.level_3_green_star);
		TextView level_4_blue_star = (TextView) itemView.findViewById(R.id.level_4_blue_star);
		TextView level_4_red_star = (TextView) itemView.findViewById(R.id.level_4_red_star);
		TextView level_4_green_star = (TextView) itemView.findViewById(R.id.level_4_green_star);
		TextView level_5_blue_star = (TextView) itemView.findViewById(R.id.level_5_blue_star);
		TextView level_5_red_star = (TextView) itemView.findViewById(R.id.level_5_red_star);
		TextView level_5_green_star = (TextView) itemView.findViewById(R.id.level_5_green_star);
		TextView level_6_blue_star = (TextView) itemView.findViewById(R.id.level_6_blue_star);
		TextView level_6_red_star = (TextView) itemView.findViewById(R.id.level_6_red_star);
		TextView level_6_green_star = (TextView) itemView.findViewById(R.id.level_6_green_star);
		TextView level_7_blue_star = (TextView) itemView.findViewById(R.id.level_7_blue_star);
		TextView level_7_red_star = (TextView) itemView.findViewById(R.id.level_7_red_star);
		TextView level_7_green_star = (TextView) itemView.findViewById(R.id.level_7_green_star);
		TextView level_8_blue_star = (TextView) itemView.findViewById(R.id.level_8_blue_star);
		TextView level_8_red_star = (TextView) itemView.findViewById(R.id.level_8_red_star);
		TextView level_8_green_star = (TextView) itemView.findViewById(R.id.level_8_green_star);
		TextView level_9_blue_star = (TextView) itemView.findViewById(R.id.level_9_blue_star);
		TextView level_9_red_star = (TextView) itemView.findViewById(R.id.level_9_red_star);
		TextView level_9_green_star = (TextView) itemView.findViewById(R.id.level_9_green_star);
		TextView level_10_blue_star = (TextView) itemView.findViewById(R.id.level_10_blue_star);
		TextView level_10_red_star = (TextView) itemView.findViewById(R.id.level_10_red_star);
		TextView level_10_green_star = (TextView) itemView.findViewById(R.id.level_10_green_star);
		TextView level_11_blue_star = (TextView) itemView.findViewById(R.id.level_11_blue_star);
		TextView level_11_red_star = (TextView) itemView.findViewById(R.id.level_11_red_star);
		TextView level_11_green_star = (TextView) itemView.findViewById(R.id.level_11_green_star);
		TextView level_12_blue_star = (TextView) itemView.findViewById(R.id.level_12_blue_star);
		TextView level_12_red_star = (TextView) itemView.findViewById(R.id.level_12_red_star);
		TextView level_12_green_star = (TextView) itemView.findViewById(R.id.level_12_green_star);
		
		if(!threestarImageList.isEmpty()){
			threestarImageList.clear();
		}
		// The shared inner map is emptied and refilled with this page's star views before it is
		// stored.
		if(!innnerStarImgHash.isEmpty()){
			innnerStarImgHash.clear();
		}
		
		threestarImageList.add(level_1_blue_star);
		threestarImageList.add(level_1_red_star);
		threestarImageList.add(level_1_green_star);
		innnerStarImgHash.put(1, threestarImageList);
		
		ArrayList<TextView> threestarImageList2 = new ArrayList<TextView>();
		if(!threestarImageList2.isEmpty()){
			threestarImageList2.clear();
		}
		threestarImageList2.add(level_2_blue_star);
		threestarImageList2.add(level_2_red_star);
		threestarImageList2.add(level_2_green_star);
		innnerStarImgHash.put(2, threestarImageList2);
		
		ArrayList<TextView> threestarImageList3 = new ArrayList<TextView>();
		if(!threestarImageList3.isEmpty()){
			threestarImageList3.clear();
		}
		threestarImageList3.add(level_3_blue_star);
		threestarImageList3.add(level_3_red_star);
		threestarImageList3.add(level_3_green_star);
		innnerStarImgHash.put(3, threestarImageList3);
		
		ArrayList<TextView> threestarImageList4 = new ArrayList<TextView>();
		if(!threestarImageList4.isEmpty()){
			threestarImageList4.clear();
		}
		threestarImageList4.add(level_4_blue_star);
		threestarImageList4.add(level_4_red_star);
		threestarImageList4.add(level_4_green_star);
		innnerStarImgHash.put(4, threestarImageList4);
		
		ArrayList<TextView> threestarImageList5 = new ArrayList<TextView>();
		if(!threestarImageList5.isEmpty()){
			threestarImageList5.clear();
		}
		threestarImageList5.add(level_5_blue_star);
		threestarImageList5.add(level_5_red_star);
		threestarImageList5.add(level_5_green_star);
		innnerStarImgHash.put(5, threestarImageList5);
		
		ArrayList<TextView> threestarImageList6 = new ArrayList<TextView>();
		if(!threestarImageList6.isEmpty()){
			threestarImageList6.clear();
		}
		threestarImageList6.add(level_6_blue_star);
		threestarImageList6.add(level_6_red_star);
		threestarImageList6.add(level_6_green_star);
		innnerStarImgHash.put(6, threestarImageList6);
		
		
		ArrayList<TextView> threestarImageList7 = new ArrayList<TextView>();
		if(!threestarImageList7.isEmpty()){
			threestarImageList7.clear();
		}
		threestarImageList7.add(level_7_blue_star);
		threestarImageList7.add(level_7_red_star);
		threestarImageList7.add(level_7_green_star);
		innnerStarImgHash.put(7, threestarImageList7);
		
		ArrayList<TextView> threestarImageList8 = new ArrayList<TextView>();
		if(!threestarImageList8.isEmpty()){
			threestarImageList8.clear();
		}
		threestarImageList8.add(level_8_blue_star);
		threestarImageList8.add(level_8_red_star);
		threestarImageList8.add(level_8_green_star);
		innnerStarImgHash.put(8, threestarImageList8);
		
		ArrayList<TextView> threestarImageList9 = new ArrayList<TextView>();
		if(!threestarImageList9.isEmpty()){
			threestarImageList9.clear();
		}
		threestarImageList9.add(level_9_blue_star);
		threestarImageList9.add(level_9_red_star);
		threestarImageList9.add(level_9_green_star);
		innnerStarImgHash.put(9, threestarImageList9);

		ArrayList<TextView> threestarImageList10 = new ArrayList<TextView>();
		if(!threestarImageList10.isEmpty()){
			threestarImageList10.clear();
		}
		threestarImageList10.add(level_10_blue_star);
		threestarImageList10.add(level_10_red_star);
		threestarImageList10.add(level_10_green_star);
		innnerStarImgHash.put(10, threestarImageList10);
		
		ArrayList<TextView> threestarImageList11 = new ArrayList<TextView>();
		if(!threestarImageList11.isEmpty()){
			threestarImageList11.clear();
		}
		threestarImageList11.add(level_11_blue_star);
		threestarImageList11.add(level_11_red_star);
		threestarImageList11.add(level_11_green_star);
		innnerStarImgHash.put(11, threestarImageList11);
		
		ArrayList<TextView> threestarImageList12 = new ArrayList<TextView>();
		if(!threestarImageList12.isEmpty()){
			threestarImageList12.clear();
		}
		threestarImageList12.add(level_12_blue_star);
		threestarImageList12.add(level_12_red_star);
		threestarImageList12.add(level_12_green_star);
		innnerStarImgHash.put(12, threestarImageList12);
		
		// Only the first map stored for a position is kept; later calls for the same page do not
		// replace it.
		if(!level_OuterStarHashMap.containsKey(position)){
			level_OuterStarHashMap.put(position, innnerStarImgHash);
		}
	}
	TextView level_1_score;
	TextView level_2_score;
	TextView level_3_score;
	TextView level_4_score;
	TextView level_5_score;
	TextView level_6_score;
	TextView level_7_score;
	TextView level_8_score;
	TextView level_9_score;
	TextView level_10_score;
	TextView level_11_score;
	TextView level_12_score;

	/**
	 * Collects the page's 12 score labels in slot order and stores them for this page, like
	 * addLevelTextView does for the level numbers.
	 */
	private void addLevelTextViewScore(int position, View itemView) {
		level_1_score = (TextView) itemView.findViewById(R.id.level_1_score_label);
		level_2_score = (TextView) itemView.findViewById(R.id.level_2_score_label);
		level_3_score = (TextView) itemView.findViewById(R.id.level_3_score_label);
		level_4_score = (TextView) itemView.findViewById(R.id.level_4_score_label);
		level_5_score = (TextView) itemView.findViewById(R.id.level_5_score_label);
		level_6_score = (TextView) itemView.findViewById(R.id.level_6_score_label);
		level_7_score = (TextView) itemView.findViewById(R.id.level_7_score_label);
		level_8_score = (TextView) itemView.findViewById(R.id.level_8_score_label);
		level_9_score = (TextView) itemView.findViewById(R.id.level_9_score_label);
		level_10_score = (TextView) itemView.findViewById(R.id.level_10_score_label);
		level_11_score = (TextView) itemView.findViewById(R.id.level_11_score_label);
		level_12_score = (TextView) itemView.findViewById(R.id.level_12_score_label);
		if(!levelTextView_scoreList.isEmpty()){
			levelTextView_scoreList.clear();
		}
		levelTextView_scoreList.add(level_1_score);
		levelTextView_scoreList.add(level_2_score);
		levelTextView_scoreList.add(level_3_score);
		levelTextView_scoreList.add(level_4_score);
		levelTextView_scoreList.add(level_5_score);
		levelTextView_scoreList.add(level_6_score);
		levelTextView_scoreList.add(level_7_score);
		levelTextView_scoreList.add(level_8_score);
		levelTextView_scoreList.add(level_9_score);
		levelTextView_scoreList.add(level_10_score);
		levelTextView_scoreList.add(level_11_score);
		levelTextView_scoreList.add(level_12_score);
		if(!levelTextView_scoreHashMap.containsKey(position)){
			levelTextView_scoreHashMap.put(position, levelTextView_scoreList);
		}
		// This loop sets the level font on the level-number views from levelTextViewHashMap, not
		// on the score labels. The map entry for this position must already exist, or
		// get(position) returns null.
		for(int l = 0 ; l<12 ; l++){
			levelTextViewHashMap.get(position).get(l).setTypeface(FontHandler.getLevelTypeFace(context));
		}
	}

	TextView level_1;
	TextView level_2;
	TextView level_3;
	TextView level_4;
	TextView level_5;
	TextView level_6;
	TextView level_7;
	TextView level_8;
	TextView level_9;
	TextView level_10;
	TextView level_11;
	TextView level_12;

	/**
	 * Collects the page's 12 level-number views in slot order and stores them under the page
	 * index. It gives each view its level number as its id and sets its animation and font. On a
	 * fresh game it unlocks level 1.
	 */
	private void addLevelTextView(int pos , View itemView) {
		level_1 = (TextView) itemView.findViewById(R.id.level_1);
		level_2 = (TextView) itemView.findViewById(R.id.level_2);
		level_3 = (TextView) itemView.findViewById(R.id.level_3);
		level_4 = (TextView) itemView.findViewById(R.id.level_4);
		level_5 = (TextView) itemView.findViewById(R.id.level_5);
		level_6 = (TextView) itemView.findViewById(R.id.level_6);
		level_7 = (TextView) itemView.findViewById(R.id.level_7);
		level_8 = (TextView) itemView.findViewById(R.id.level_8);
		level_9 = (TextView) itemView.findViewById(R.id.level_9);
		level_10 = (TextView) itemView.findViewById(R.id.level_10);
		level_11 = (TextView) itemView.findViewById(R.id.level_11);
		level_12 = (TextView) itemView.findViewById(R.id.level_12);
		if(!levelTextViewList.isEmpty()){
			levelTextViewList.clear();
		}
		levelTextViewList.add(level_1);
		levelTextViewList.add(level_2);
		levelTextViewList.add(level_3);
		levelTextViewList.add(level_4);
		levelTextViewList.add(level_5);
		levelTextViewList.add(level_6);
		levelTextViewList.add(level_7);
		levelTextViewList.add(level_8);
		levelTextViewList.add(level_9);
		levelTextViewList.add(level_10);
		levelTextViewList.add(level_11);
		levelTextViewList.add(level_12);
		if(!levelTextViewHashMap.containsKey(pos)){
			levelTextViewHashMap.put(pos, levelTextViewList);
		}
		for(int l = 0 ; l<12 ; l++){
			// The view id becomes the level number, for example 14 for slot 1 of page 1; onClick
			// reads this id to choose the tier.
			levelTextViewHashMap.get(pos).get(l).setId(level_map.get(pos)[l]);
			levelTextViewHashMap.get(pos).get(l).setAnimation(AnimationUtils.loadAnimation(context, R.anim.translate));
			levelTextViewHashMap.get(pos).get(l).setTypeface(FontHandler.getLevelTypeFace(context));
		}

		// With no saved scores, only level 1 on page 0 gets its number, the completed background
		// and a click listener.
		if (pos == 0 && levelScoreHashMap.size() == 0){
			levelTextViewHashMap.get(pos).get(0).setText(String.valueOf(level_map.get(pos)[0]));
			level_1.setOnClickListener(this);
			level_1.setBackgroundResource(R.drawable.complete_level);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}
	int savedSize ;
	/**
	 * Stays -1 when there are no saved scores or more than 120, so the completed-level branch in
	 * setLevelScore does not run.
	 */
	int pagePosition = -1;
	int nextLevelNum = 0;
	int nextPagePos = 0;
	/**
	 * For pages up to pagePosition, shows the number, score and completed background of the first
	 * perPageValue.get(pos) levels and makes them clickable, then shows each level's earned stars.
	 * On the page holding the next level it also unlocks that level. Each saved star count must
	 * lie between 0 and 3, the number of star views per level.
	 */
	private void setLevelScore(int pos) {
		if((levelScoreHashMap.size() != 0) && (pos <= pagePosition)){
			// perPageValue has one entry per page from 0 to listSize / 12, so every pos up to
			// pagePosition has an entry.
			for(int k = 0 ; k < perPageValue.get(pos); k++){
				levelTextViewHashMap.get(pos).get(k).setText(String.valueOf(level_map.get(pos)[k]));
				levelTextView_scoreHashMap.get(pos).get(k).setVisibility(View.VISIBLE);
				levelTextView_scoreHashMap.get(pos).get(k).setText(String.valueOf(levelScoreHashMap.get(pos)[k]));
				levelTextViewHashMap.get(pos).get(k).setBackgroundResource(R.drawable.complete_level);
				levelTextViewHashMap.get(pos).get(k).setOnClickListener(this);
				levelTextViewHashMap.get(pos).get(k).setClickable(true);
			}
			for(int index = 1 ; index<=perPageValue.get(pos) ;  index++){
				for (int p = 0 ; p < levelStarCountHashMap.get(pos)[index-1] ; p++){
						level_OuterStarHashMap.get(pos).get(index).get(p).setVisibility(View.VISIBLE);
				}
			}
		}
		// Example: 15 saved scores give nextPagePos 1 and nextLevelNum 3, so slot 3 of page 1,
		// level 16, is unlocked. With 12 saved scores it is slot 0 of page 1, level 13.
		if(levelScoreHashMap.size() != 0 && pos == nextPagePos ){
			levelTextViewHashMap.get(nextPagePos).get(nextLevelNum).setText(String.valueOf(level_map.get(nextPagePos)[nextLevelNum]));
			levelTextViewHashMap.get(nextPagePos).get(nextLevelNum).setClickable(true);
			levelTextViewHashMap.get(nextPagePos).get(nextLevelNum).setOnClickListener(this);
			levelTextViewHashMap.get(nextPagePos).get(nextLevelNum).setBackgroundResource(R.drawable.complete_level);
		}
	}
	 /**
	  * Completed-level count per page, built by decideNextLevel; entry i bounds the loops in
	  * setLevelScore for page i.
	  */
	 ArrayList<Integer> perPageValue = new ArrayList<Integer>();
	/**
	 * Splits the completed-level count into per-page counts, and finds the page and 0-based slot
	 * of the next level as the quotient and remainder by 12.
	 */
	private void decideNextLevel(ArrayList<String> savedScores) {
		int listSize = savedScores.size();
		nextPagePos = listSize/12;
		nextLevelNum = (listSize % 12);

		if(!perPageValue.isEmpty()){
			perPageValue.clear();
		}
		// Example: 27 gives [12, 12, 3]. 24 gives [12, 12, 0], where the trailing 0 stands for
		// page 2, which holds the next level but has nothing completed. 7 gives [7].
		if( listSize > 12){
			int remValue ;
			perPageValue.add(12);	
			remValue = listSize - 12;
			while(remValue >= 12)
			{
				remValue = remValue - 12 ;
				perPageValue.add(12);
			}
			perPageValue.add(remValue);
		}
		else{
			perPageValue.add(listSize);
		}	
	}
	
	//array for level no clicked & total_score , power , moves 
	int[] tierFirstLevel = new int[]{1 ,6 ,11 ,16 ,26 , 36 ,46 ,56 ,66 ,76 ,86};
	
	int[] tierLastLevel = new int[]{5 ,10 ,15 ,25 ,35 , 45 ,55 ,65 ,75 ,85 ,100};

	@Override
	public void onClick(View v) {
		if(application.getMusicStatus()){
			application.getSoundManager().playSound(1);
		}
		// tierFirstLevel[i] to tierLastLevel[i] is an inclusive level range for tier i. Example: levels 26 to 35
		// are tier 4, which gives power 3, 25 moves and a 4500 target score. The ranges do not
		// overlap, so at most one tier matches. Levels above 100 match none, and the earlier
		// settings stay in place.
		for(int i=0 ; i<tierFirstLevel.length ; i++)
		{
			// v.getId() is the level number set in addLevelTextView.
			if(v.getId()>=tierFirstLevel[i] && v.getId()<=tierLastLevel[i])
			{
				application.setPOWER_COUNTER(powerCounter[i]);
				application.setMOVES(totalMoves[i]);
				application.setTOTAL_SCORE(totalScore[i]);
				application.setLEVEL_NUMBER(v.getId());
			}
		}
		// The game screen opens even when no tier matched; the application then keeps whatever
		// settings it held before.
		context.startActivity(new Intent(context, GameScreenActivity.class));
	}
}
