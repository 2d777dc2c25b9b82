package com.valretor.superdupermessagingmanager;

public final class R {
	public static final class styleable {
		/**
		 * Attributes that can be used with a AdsAttrs.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #AdsAttrs_adSize com.valretor.superdupermessagingmanager:adSize}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AdsAttrs_adSizes com.valretor.superdupermessagingmanager:adSizes}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AdsAttrs_adUnitId com.valretor.superdupermessagingmanager:adUnitId}</code></td><td></td></tr>
		 * </table>
		 * @see #AdsAttrs_adSize
		 * @see #AdsAttrs_adSizes
		 * @see #AdsAttrs_adUnitId
		 */
		public static final int[] AdsAttrs = {
			0x7f010000, 0x7f010001, 0x7f010002
		};
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#adSize}
		 * attribute's value can be found in the {@link #AdsAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:adSize
		 */
		public static final int AdsAttrs_adSize = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#adSizes}
		 * attribute's value can be found in the {@link #AdsAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:adSizes
		 */
		public static final int AdsAttrs_adSizes = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#adUnitId}
		 * attribute's value can be found in the {@link #AdsAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:adUnitId
		 */
		public static final int AdsAttrs_adUnitId = 2;
		/**
		 * Attributes that can be used with a AlertDialog.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #AlertDialog_bottomBright com.valretor.superdupermessagingmanager:bottomBright}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_bottomDark com.valretor.superdupermessagingmanager:bottomDark}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_bottomMedium com.valretor.superdupermessagingmanager:bottomMedium}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_centerBright com.valretor.superdupermessagingmanager:centerBright}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_centerDark com.valretor.superdupermessagingmanager:centerDark}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_centerMedium com.valretor.superdupermessagingmanager:centerMedium}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_fullBright com.valretor.superdupermessagingmanager:fullBright}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_fullDark com.valretor.superdupermessagingmanager:fullDark}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_horizontalProgressLayout com.valretor.superdupermessagingmanager:horizontalProgressLayout}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_listItemLayout com.valretor.superdupermessagingmanager:listItemLayout}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_listLayout com.valretor.superdupermessagingmanager:listLayout}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_multiChoiceItemLayout com.valretor.superdupermessagingmanager:multiChoiceItemLayout}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_progressLayout com.valretor.superdupermessagingmanager:progressLayout}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_singleChoiceItemLayout com.valretor.superdupermessagingmanager:singleChoiceItemLayout}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_textColorSecondary com.valretor.superdupermessagingmanager:textColorSecondary}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_topBright com.valretor.superdupermessagingmanager:topBright}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AlertDialog_topDark com.valretor.superdupermessagingmanager:topDark}</code></td><td></td></tr>
		 * </table>
		 * @see #AlertDialog_bottomBright
		 * @see #AlertDialog_bottomDark
		 * @see #AlertDialog_bottomMedium
		 * @see #AlertDialog_centerBright
		 * @see #AlertDialog_centerDark
		 * @see #AlertDialog_centerMedium
		 * @see #AlertDialog_fullBright
		 * @see #AlertDialog_fullDark
		 * @see #AlertDialog_horizontalProgressLayout
		 * @see #AlertDialog_listItemLayout
		 * @see #AlertDialog_listLayout
		 * @see #AlertDialog_multiChoiceItemLayout
		 * @see #AlertDialog_progressLayout
		 * @see #AlertDialog_singleChoiceItemLayout
		 * @see #AlertDialog_textColorSecondary
		 * @see #AlertDialog_topBright
		 * @see #AlertDialog_topDark
		 */
		public static final int[] AlertDialog = {
			0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
			0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
			0x7f010012, 0x7f010013
		};
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#bottomBright}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:bottomBright
		 */
		public static final int AlertDialog_bottomBright = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#bottomDark}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:bottomDark
		 */
		public static final int AlertDialog_bottomDark = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#bottomMedium}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:bottomMedium
		 */
		public static final int AlertDialog_bottomMedium = 8;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#centerBright}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:centerBright
		 */
		public static final int AlertDialog_centerBright = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#centerDark}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:centerDark
		 */
		public static final int AlertDialog_centerDark = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#centerMedium}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:centerMedium
		 */
		public static final int AlertDialog_centerMedium = 9;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#fullBright}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:fullBright
		 */
		public static final int AlertDialog_fullBright = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#fullDark}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:fullDark
		 */
		public static final int AlertDialog_fullDark = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#horizontalProgressLayout}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:horizontalProgressLayout
		 */
		public static final int AlertDialog_horizontalProgressLayout = 15;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#listItemLayout}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:listItemLayout
		 */
		public static final int AlertDialog_listItemLayout = 13;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#listLayout}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:listLayout
		 */
		public static final int AlertDialog_listLayout = 10;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#multiChoiceItemLayout}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:multiChoiceItemLayout
		 */
		public static final int AlertDialog_multiChoiceItemLayout = 11;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#progressLayout}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:progressLayout
		 */
		public static final int AlertDialog_progressLayout = 14;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#singleChoiceItemLayout}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:singleChoiceItemLayout
		 */
		public static final int AlertDialog_singleChoiceItemLayout = 12;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#textColorSecondary}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:textColorSecondary
		 */
		public static final int AlertDialog_textColorSecondary = 16;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#topBright}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:topBright
		 */
		public static final int AlertDialog_topBright = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#topDark}
		 * attribute's value can be found in the {@link #AlertDialog} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:topDark
		 */
		public static final int AlertDialog_topDark = 1;
		/**
		 * Attributes that can be used with a LoadingImageView.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #LoadingImageView_circleCrop com.valretor.superdupermessagingmanager:circleCrop}</code></td><td></td></tr>
		 * <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.valretor.superdupermessagingmanager:imageAspectRatio}</code></td><td></td></tr>
		 * <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.valretor.superdupermessagingmanager:imageAspectRatioAdjust}</code></td><td></td></tr>
		 * </table>
		 * @see #LoadingImageView_circleCrop
		 * @see #LoadingImageView_imageAspectRatio
		 * @see #LoadingImageView_imageAspectRatioAdjust
		 */
		public static final int[] LoadingImageView = {
			0x7f010014, 0x7f010015, 0x7f010016
		};
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#circleCrop}
		 * attribute's value can be found in the {@link #LoadingImageView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:circleCrop
		 */
		public static final int LoadingImageView_circleCrop = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#imageAspectRatio}
		 * attribute's value can be found in the {@link #LoadingImageView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:imageAspectRatio
		 */
		public static final int LoadingImageView_imageAspectRatio = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#imageAspectRatioAdjust}
		 * attribute's value can be found in the {@link #LoadingImageView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:imageAspectRatioAdjust
		 */
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		/**
		 * Attributes that can be used with a MapAttrs.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #MapAttrs_ambientEnabled com.valretor.superdupermessagingmanager:ambientEnabled}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_cameraBearing com.valretor.superdupermessagingmanager:cameraBearing}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_cameraTargetLat com.valretor.superdupermessagingmanager:cameraTargetLat}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_cameraTargetLng com.valretor.superdupermessagingmanager:cameraTargetLng}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_cameraTilt com.valretor.superdupermessagingmanager:cameraTilt}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_cameraZoom com.valretor.superdupermessagingmanager:cameraZoom}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_liteMode com.valretor.superdupermessagingmanager:liteMode}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_mapType com.valretor.superdupermessagingmanager:mapType}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_uiCompass com.valretor.superdupermessagingmanager:uiCompass}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_uiMapToolbar com.valretor.superdupermessagingmanager:uiMapToolbar}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_uiRotateGestures com.valretor.superdupermessagingmanager:uiRotateGestures}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_uiScrollGestures com.valretor.superdupermessagingmanager:uiScrollGestures}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_uiTiltGestures com.valretor.superdupermessagingmanager:uiTiltGestures}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_uiZoomControls com.valretor.superdupermessagingmanager:uiZoomControls}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_uiZoomGestures com.valretor.superdupermessagingmanager:uiZoomGestures}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_useViewLifecycle com.valretor.superdupermessagingmanager:useViewLifecycle}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MapAttrs_zOrderOnTop com.valretor.superdupermessagingmanager:zOrderOnTop}</code></td><td></td></tr>
		 * </table>
		 * @see #MapAttrs_ambientEnabled
		 * @see #MapAttrs_cameraBearing
		 * @see #MapAttrs_cameraTargetLat
		 * @see #MapAttrs_cameraTargetLng
		 * @see #MapAttrs_cameraTilt
		 * @see #MapAttrs_cameraZoom
		 * @see #MapAttrs_liteMode
		 * @see #MapAttrs_mapType
		 * @see #MapAttrs_uiCompass
		 * @see #MapAttrs_uiMapToolbar
		 * @see #MapAttrs_uiRotateGestures
		 * @see #MapAttrs_uiScrollGestures
		 * @see #MapAttrs_uiTiltGestures
		 * @see #MapAttrs_uiZoomControls
		 * @see #MapAttrs_uiZoomGestures
		 * @see #MapAttrs_useViewLifecycle
		 * @see #MapAttrs_zOrderOnTop
		 */
		public static final int[] MapAttrs = {
			0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
			0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
			0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025,
			0x7f010026, 0x7f010027
		};
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#ambientEnabled}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:ambientEnabled
		 */
		public static final int MapAttrs_ambientEnabled = 16;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#cameraBearing}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:cameraBearing
		 */
		public static final int MapAttrs_cameraBearing = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#cameraTargetLat}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:cameraTargetLat
		 */
		public static final int MapAttrs_cameraTargetLat = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#cameraTargetLng}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:cameraTargetLng
		 */
		public static final int MapAttrs_cameraTargetLng = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#cameraTilt}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:cameraTilt
		 */
		public static final int MapAttrs_cameraTilt = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#cameraZoom}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:cameraZoom
		 */
		public static final int MapAttrs_cameraZoom = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#liteMode}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:liteMode
		 */
		public static final int MapAttrs_liteMode = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#mapType}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:mapType
		 */
		public static final int MapAttrs_mapType = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#uiCompass}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:uiCompass
		 */
		public static final int MapAttrs_uiCompass = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#uiMapToolbar}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:uiMapToolbar
		 */
		public static final int MapAttrs_uiMapToolbar = 15;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#uiRotateGestures}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:uiRotateGestures
		 */
		public static final int MapAttrs_uiRotateGestures = 8;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#uiScrollGestures}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:uiScrollGestures
		 */
		public static final int MapAttrs_uiScrollGestures = 9;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#uiTiltGestures}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:uiTiltGestures
		 */
		public static final int MapAttrs_uiTiltGestures = 10;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#uiZoomControls}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:uiZoomControls
		 */
		public static final int MapAttrs_uiZoomControls = 11;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#uiZoomGestures}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:uiZoomGestures
		 */
		public static final int MapAttrs_uiZoomGestures = 12;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#useViewLifecycle}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:useViewLifecycle
		 */
		public static final int MapAttrs_useViewLifecycle = 13;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#zOrderOnTop}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:zOrderOnTop
		 */
		public static final int MapAttrs_zOrderOnTop = 14;
		/**
		 * Attributes that can be used with a RecipientEditTextView.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #RecipientEditTextView_chipAlternatesLayout com.valretor.superdupermessagingmanager:chipAlternatesLayout}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RecipientEditTextView_chipBackground com.valretor.superdupermessagingmanager:chipBackground}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RecipientEditTextView_chipBackgroundPressed com.valretor.superdupermessagingmanager:chipBackgroundPressed}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RecipientEditTextView_chipDelete com.valretor.superdupermessagingmanager:chipDelete}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RecipientEditTextView_chipFontSize com.valretor.superdupermessagingmanager:chipFontSize}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RecipientEditTextView_chipHeight com.valretor.superdupermessagingmanager:chipHeight}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RecipientEditTextView_chipPadding com.valretor.superdupermessagingmanager:chipPadding}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RecipientEditTextView_invalidChipBackground com.valretor.superdupermessagingmanager:invalidChipBackground}</code></td><td></td></tr>
		 * </table>
		 * @see #RecipientEditTextView_chipAlternatesLayout
		 * @see #RecipientEditTextView_chipBackground
		 * @see #RecipientEditTextView_chipBackgroundPressed
		 * @see #RecipientEditTextView_chipDelete
		 * @see #RecipientEditTextView_chipFontSize
		 * @see #RecipientEditTextView_chipHeight
		 * @see #RecipientEditTextView_chipPadding
		 * @see #RecipientEditTextView_invalidChipBackground
		 */
		public static final int[] RecipientEditTextView = {
			0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c,
			0x7f01002d, 0x7f01002e, 0x7f01002f
		};
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#chipAlternatesLayout}
		 * attribute's value can be found in the {@link #RecipientEditTextView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:chipAlternatesLayout
		 */
		public static final int RecipientEditTextView_chipAlternatesLayout = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#chipBackground}
		 * attribute's value can be found in the {@link #RecipientEditTextView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:chipBackground
		 */
		public static final int RecipientEditTextView_chipBackground = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#chipBackgroundPressed}
		 * attribute's value can be found in the {@link #RecipientEditTextView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:chipBackgroundPressed
		 */
		public static final int RecipientEditTextView_chipBackgroundPressed = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#chipDelete}
		 * attribute's value can be found in the {@link #RecipientEditTextView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:chipDelete
		 */
		public static final int RecipientEditTextView_chipDelete = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#chipFontSize}
		 * attribute's value can be found in the {@link #RecipientEditTextView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:chipFontSize
		 */
		public static final int RecipientEditTextView_chipFontSize = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#chipHeight}
		 * attribute's value can be found in the {@link #RecipientEditTextView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:chipHeight
		 */
		public static final int RecipientEditTextView_chipHeight = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#chipPadding}
		 * attribute's value can be found in the {@link #RecipientEditTextView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:chipPadding
		 */
		public static final int RecipientEditTextView_chipPadding = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#invalidChipBackground}
		 * attribute's value can be found in the {@link #RecipientEditTextView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:invalidChipBackground
		 */
		public static final int RecipientEditTextView_invalidChipBackground = 0;
		/**
		 * Attributes that can be used with a RecyclerView.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #RecyclerView_android_orientation android:orientation}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RecyclerView_layoutManager com.valretor.superdupermessagingmanager:layoutManager}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RecyclerView_reverseLayout com.valretor.superdupermessagingmanager:reverseLayout}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RecyclerView_spanCount com.valretor.superdupermessagingmanager:spanCount}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RecyclerView_stackFromEnd com.valretor.superdupermessagingmanager:stackFromEnd}</code></td><td></td></tr>
		 * </table>
		 * @see #RecyclerView_android_orientation
		 * @see #RecyclerView_layoutManager
		 * @see #RecyclerView_reverseLayout
		 * @see #RecyclerView_spanCount
		 * @see #RecyclerView_stackFromEnd
		 */
		public static final int[] RecyclerView = {
			0x010100c4, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033
		};
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#orientation}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 *
		 * @attr name android:orientation
		 */
		public static final int RecyclerView_android_orientation = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#layoutManager}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:layoutManager
		 */
		public static final int RecyclerView_layoutManager = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#reverseLayout}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:reverseLayout
		 */
		public static final int RecyclerView_reverseLayout = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#spanCount}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:spanCount
		 */
		public static final int RecyclerView_spanCount = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#stackFromEnd}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:stackFromEnd
		 */
		public static final int RecyclerView_stackFromEnd = 4;
		/**
		 * Attributes that can be used with a Theme.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #Theme_alertDialogButtonGroupStyle com.valretor.superdupermessagingmanager:alertDialogButtonGroupStyle}</code></td><td></td></tr>
		 * <tr><td><code>{@link #Theme_alertDialogCenterButtons com.valretor.superdupermessagingmanager:alertDialogCenterButtons}</code></td><td></td></tr>
		 * <tr><td><code>{@link #Theme_alertDialogStyle com.valretor.superdupermessagingmanager:alertDialogStyle}</code></td><td></td></tr>
		 * </table>
		 * @see #Theme_alertDialogButtonGroupStyle
		 * @see #Theme_alertDialogCenterButtons
		 * @see #Theme_alertDialogStyle
		 */
		public static final int[] Theme = {
			0x7f010034, 0x7f010035, 0x7f010036
		};
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#alertDialogButtonGroupStyle}
		 * attribute's value can be found in the {@link #Theme} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:alertDialogButtonGroupStyle
		 */
		public static final int Theme_alertDialogButtonGroupStyle = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#alertDialogCenterButtons}
		 * attribute's value can be found in the {@link #Theme} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:alertDialogCenterButtons
		 */
		public static final int Theme_alertDialogCenterButtons = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.valretor.superdupermessagingmanager.R.attr#alertDialogStyle}
		 * attribute's value can be found in the {@link #Theme} array.
		 *
		 * @attr name com.valretor.superdupermessagingmanager:alertDialogStyle
		 */
		public static final int Theme_alertDialogStyle = 0;
	}

	public static final class xml {
		public static final int mms_config = 0x7f050000;
		public static final int preferences = 0x7f050001;
		public static final int searchable = 0x7f050002;
		public static final int setup_preferences = 0x7f050003;
		public static final int widget_info = 0x7f050004;
	}

	public static final class style {
		public static final int AlertDialog = 0x7f0a0003;
		public static final int AppBaseTheme = 0x7f0a0000;
		public static final int Theme_Dialog = 0x7f0a0001;
		public static final int BannerContentText = 0x7f0a0004;
		public static final int BannerTitleText = 0x7f0a0005;
		public static final int DialogWindowTitle = 0x7f0a0006;

		public static final int MmsHoloTheme = 0x7f0a0007;
		public static final int NotificationPrimaryText = 0x7f0a0008;
		public static final int NotificationSecondaryText = 0x7f0a0009;
		public static final int NotificationSubjectText = 0x7f0a000a;
		public static final int Prefs = 0x7f0a000b;
		public static final int RecipientEditTextView = 0x7f0a000c;


		public static final int TextAppearance = 0x7f0a000d;

		public static final int TextAppearance_DialogWindowTitle = 0x7f0a000e;

		public static final int TextAppearance_SearchResult = 0x7f0a000f;

		public static final int TextAppearance_SearchResult_Subtitle = 0x7f0a0010;

		public static final int TextAppearance_SearchResult_Title = 0x7f0a0011;

		public static final int TextShadowLight = 0x7f0a0012;

		public static final int Theme_IAPTheme = 0x7f0a0013;

		public static final int Theme_Light = 0x7f0a0002;

		public static final int Theme_MMTransparent = 0x7f0a0014;
		public static final int WidgetTitle = 0x7f0a0015;
	}

	public static final class string {
		public static final int BaMmi = 0x7f07001e;
		public static final int CLIRDefaultOffNextCallOff = 0x7f07001f;
		public static final int CLIRDefaultOffNextCallOn = 0x7f070020;
		public static final int CLIRDefaultOnNextCallOff = 0x7f070021;
		public static final int CLIRDefaultOnNextCallOn = 0x7f070022;
		public static final int CLIRPermanent = 0x7f070023;
		public static final int CfMmi = 0x7f070024;
		public static final int ClipMmi = 0x7f070025;
		public static final int ClirMmi = 0x7f070026;
		public static final int CndMmi = 0x7f070027;
		public static final int CnipMmi = 0x7f070028;
		public static final int CnirMmi = 0x7f070029;
		public static final int CwMmi = 0x7f07002a;
		public static final int DndMmi = 0x7f07002b;
		public static final int MMS_APP_PACKAGE = 0x7f07002c;
		public static final int Midnight = 0x7f07002d;
		public static final int Noon = 0x7f07002e;
		public static final int PinMmi = 0x7f07002f;
		public static final int PwdMmi = 0x7f070030;
		public static final int RestrictedChangedTitle = 0x7f070031;
		public static final int RestrictedOnAll = 0x7f070032;
		public static final int RestrictedOnAllVoice = 0x7f070033;
		public static final int RestrictedOnData = 0x7f070034;
		public static final int RestrictedOnEmergency = 0x7f070035;
		public static final int RestrictedOnNormal = 0x7f070036;
		public static final int RestrictedOnSms = 0x7f070037;
		public static final int RestrictedOnVoiceData = 0x7f070038;
		public static final int RestrictedOnVoiceSms = 0x7f070039;
		public static final int RuacMmi = 0x7f07003a;
		public static final int SDSMS_ID = 0x7f07003b;
		public static final int SetupCallDefault = 0x7f07003c;
		public static final int ThreeWCMmi = 0x7f07003d;
		public static final int VideoView_error_button = 0x7f07003e;
		public static final int VideoView_error_text_invalid_progressive_playback = 0x7f07003f;
		public static final int VideoView_error_text_unknown = 0x7f070040;
		public static final int VideoView_error_title = 0x7f070041;
		public static final int abort_mms = 0x7f070042;
		public static final int abort_mms_text = 0x7f070043;
		public static final int aboutPrivacyActName = 0x7f070044;
		public static final int aboutUsActName = 0x7f070045;
		public static final int aboutUsLbl1Txt = 0x7f070046;
		public static final int aboutUsLbl2Txt = 0x7f070047;
		public static final int aboutUsLbl3Txt = 0x7f070048;
		public static final int aboutUsLbl4Txt = 0x7f070049;
		public static final int aboutUsLbl5Txt = 0x7f07004a;
		public static final int aboutUsLbl6Txt = 0x7f07004b;
		public static final int aboutUsLbl7Txt = 0x7f07004c;
		public static final int aboutUsLbl8Txt = 0x7f07004d;
		public static final int aboutUsSubTitleLblTxt = 0x7f07004e;
		public static final int aboutUsTitleLblTxt = 0x7f07004f;
		public static final int about_privacy_activity = 0x7f070050;
		public static final int accept = 0x7f070051;
		public static final int accessibility_binding_label = 0x7f070052;
		public static final int accessibility_enabled = 0x7f070053;
		public static final int actInitListenerSetup = 0x7f070054;
		public static final int action_bar_home_description = 0x7f070055;
		public static final int action_bar_home_description_format = 0x7f070056;
		public static final int action_bar_home_subtitle_description_format = 0x7f070057;
		public static final int action_bar_up_description = 0x7f070058;
		public static final int action_menu_overflow_description = 0x7f070059;
		public static final int action_mode_done = 0x7f07005a;
		public static final int activity_chooser_view_dialog_title_default = 0x7f07005b;
		public static final int activity_chooser_view_see_all = 0x7f07005c;
		public static final int activity_list_empty = 0x7f07005d;
		public static final int activity_resolver_use_always = 0x7f07005e;
		public static final int activity_resolver_use_once = 0x7f07005f;
		public static final int activitychooserview_choose_application = 0x7f070060;
		public static final int activitychooserview_choose_application_error = 0x7f070061;
		public static final int adb_active_notification_message = 0x7f070062;
		public static final int adb_active_notification_title = 0x7f070063;
		public static final int addToDictionary = 0x7f070064;
		public static final int add_account_button_label = 0x7f070065;
		public static final int add_account_label = 0x7f070066;
		public static final int add_attachment = 0x7f070067;
		public static final int add_music = 0x7f070068;
		public static final int add_picture = 0x7f070069;
		public static final int add_slide = 0x7f07006a;
		public static final int add_slide_hint = 0x7f07006b;
		public static final int add_subject = 0x7f07006c;
		public static final int add_to_blacklist = 0x7f07006d;
		public static final int add_to_blacklist_message = 0x7f07006e;
		public static final int add_video = 0x7f07006f;
		public static final int adding_attachments = 0x7f070070;
		public static final int adding_attachments_title = 0x7f070071;
		public static final int adding_recipients = 0x7f070072;
		public static final int aerr_application = 0x7f070073;
		public static final int aerr_process = 0x7f070074;
		public static final int aerr_title = 0x7f070075;
		public static final int alert_dialog_no = 0x7f070076;
		public static final int alert_dialog_yes = 0x7f070077;
		public static final int all_threads = 0x7f070078;
		public static final int allow = 0x7f070079;
		public static final int alternateActionBarTitleTxt = 0x7f07007a;
		public static final int alternate_eri_file = 0x7f07007b;
		public static final int alwaysUse = 0x7f07007c;
		public static final int android_system_label = 0x7f07007d;
		public static final int android_upgrading_apk = 0x7f07007e;
		public static final int android_upgrading_complete = 0x7f07007f;
		public static final int android_upgrading_starting_apps = 0x7f070080;
		public static final int android_upgrading_title = 0x7f070081;
		public static final int anr_activity_application = 0x7f070082;
		public static final int anr_activity_process = 0x7f070083;
		public static final int anr_application_process = 0x7f070084;
		public static final int anr_process = 0x7f070085;
		public static final int anr_title = 0x7f070086;
		public static final int appListVersion = 0x7f070087;
		public static final int appUpdateNotifyEmailMessage = 0x7f070088;
		public static final int appUpdateNotifyEmailSubject = 0x7f070089;
		public static final int appUpdateNotifyMsg = 0x7f07008a;
		public static final int appUpdateNotifyStatusMessage = 0x7f07008b;
		public static final int appUpdateNotifyStatusTicker = 0x7f07008c;
		public static final int appUpdateNotifyStatusTitle = 0x7f07008d;
		public static final int appUpdateNotifyTitle = 0x7f07008e;
		public static final int app_epic_btn_disable_txt = 0x7f07008f;
		public static final int app_epic_btn_txt = 0x7f070090;
		public static final int app_id = 0x7f070091;
		public static final int app_label = 0x7f070092;
		public static final int app_market_btn_txt = 0x7f070093;
		public static final int app_name = 0x7f070094;
		public static final int app_no_restricted_accounts = 0x7f070095;
		public static final int app_not_found = 0x7f070096;
		public static final int app_running_notification_text = 0x7f070097;
		public static final int app_running_notification_title = 0x7f070098;
		public static final int app_version = 0x7f070099;
		public static final int appsListActName = 0x7f07009a;
		public static final int appsListTitle1Txt = 0x7f07009b;
		public static final int appsListTitle2Txt = 0x7f07009c;
		public static final int appsListTitle3Txt = 0x7f07009d;
		public static final int appsListTitle4Txt = 0x7f07009e;
		public static final int appsListTitle5Txt = 0x7f07009f;
		public static final int appsListTitle6Txt = 0x7f0700a0;
		public static final int appsListTitleImproperIntegrationLbl = 0x7f0700a1;
		public static final int appsListTitleKitKatMessaging = 0x7f0700a2;
		public static final int appsListTitleNoRegistrationLbl = 0x7f0700a3;
		public static final int appsListTitlePkgLbl = 0x7f0700a4;
		public static final int appsListTitleSysApp = 0x7f0700a5;
		public static final int appsListTitleTxt = 0x7f0700a6;
		public static final int arborHash = 0x7f0700a7;
		public static final int arborId = 0x7f0700a8;
		public static final int attach_image = 0x7f0700a9;
		public static final int attach_record_sound = 0x7f0700aa;
		public static final int attach_record_video = 0x7f0700ab;
		public static final int attach_slideshow = 0x7f0700ac;
		public static final int attach_sound = 0x7f0700ad;
		public static final int attach_take_photo = 0x7f0700ae;
		public static final int attach_video = 0x7f0700af;
		public static final int attachment_audio = 0x7f0700b0;
		public static final int attachment_picture = 0x7f0700b1;
		public static final int attachment_slideshow = 0x7f0700b2;
		public static final int attachment_video = 0x7f0700b3;
		public static final int auth_google_play_services_client_facebook_display_name = 0x7f0700b4;
		public static final int auth_google_play_services_client_google_display_name = 0x7f0700b5;
		public static final int autofill_address_line_1_label_re = 0x7f0700b6;
		public static final int autofill_address_line_1_re = 0x7f0700b7;
		public static final int autofill_address_line_2_re = 0x7f0700b8;
		public static final int autofill_address_line_3_re = 0x7f0700b9;
		public static final int autofill_address_name_separator = 0x7f0700ba;
		public static final int autofill_address_summary_format = 0x7f0700bb;
		public static final int autofill_address_summary_name_format = 0x7f0700bc;
		public static final int autofill_address_summary_separator = 0x7f0700bd;
		public static final int autofill_address_type_same_as_re = 0x7f0700be;
		public static final int autofill_address_type_use_my_re = 0x7f0700bf;
		public static final int autofill_area = 0x7f0700c0;
		public static final int autofill_area_code_notext_re = 0x7f0700c1;
		public static final int autofill_area_code_re = 0x7f0700c2;
		public static final int autofill_attention_ignored_re = 0x7f0700c3;
		public static final int autofill_billing_designator_re = 0x7f0700c4;
		public static final int autofill_card_cvc_re = 0x7f0700c5;
		public static final int autofill_card_ignored_re = 0x7f0700c6;
		public static final int autofill_card_number_re = 0x7f0700c7;
		public static final int autofill_city_re = 0x7f0700c8;
		public static final int autofill_company_re = 0x7f0700c9;
		public static final int autofill_country_code_re = 0x7f0700ca;
		public static final int autofill_country_re = 0x7f0700cb;
		public static final int autofill_county = 0x7f0700cc;
		public static final int autofill_department = 0x7f0700cd;
		public static final int autofill_district = 0x7f0700ce;
		public static final int autofill_email_re = 0x7f0700cf;
		public static final int autofill_emirate = 0x7f0700d0;
		public static final int autofill_expiration_date_re = 0x7f0700d1;
		public static final int autofill_expiration_month_re = 0x7f0700d2;
		public static final int autofill_fax_re = 0x7f0700d3;
		public static final int autofill_first_name_re = 0x7f0700d4;
		public static final int autofill_island = 0x7f0700d5;
		public static final int autofill_last_name_re = 0x7f0700d6;
		public static final int autofill_middle_initial_re = 0x7f0700d7;
		public static final int autofill_middle_name_re = 0x7f0700d8;
		public static final int autofill_name_on_card_contextual_re = 0x7f0700d9;
		public static final int autofill_name_on_card_re = 0x7f0700da;
		public static final int autofill_name_re = 0x7f0700db;
		public static final int autofill_name_specific_re = 0x7f0700dc;
		public static final int autofill_parish = 0x7f0700dd;
		public static final int autofill_phone_extension_re = 0x7f0700de;
		public static final int autofill_phone_prefix_re = 0x7f0700df;
		public static final int autofill_phone_prefix_separator_re = 0x7f0700e0;
		public static final int autofill_phone_re = 0x7f0700e1;
		public static final int autofill_phone_suffix_re = 0x7f0700e2;
		public static final int autofill_phone_suffix_separator_re = 0x7f0700e3;
		public static final int autofill_postal_code = 0x7f0700e4;
		public static final int autofill_prefecture = 0x7f0700e5;
		public static final int autofill_province = 0x7f0700e6;
		public static final int autofill_region_ignored_re = 0x7f0700e7;
		public static final int autofill_shipping_designator_re = 0x7f0700e8;
		public static final int autofill_state = 0x7f0700e9;
		public static final int autofill_state_re = 0x7f0700ea;
		public static final int autofill_this_form = 0x7f0700eb;
		public static final int autofill_username_re = 0x7f0700ec;
		public static final int autofill_zip_4_re = 0x7f0700ed;
		public static final int autofill_zip_code = 0x7f0700ee;
		public static final int autofill_zip_code_re = 0x7f0700ef;
		public static final int back_button_label = 0x7f0700f0;
		public static final int badPin = 0x7f0700f1;
		public static final int badPuk = 0x7f0700f2;
		public static final int banner_sms_promo_button_text = 0x7f0700f3;
		public static final int banner_sms_promo_message = 0x7f0700f4;
		public static final int banner_sms_promo_subtitle_initial = 0x7f0700f5;
		public static final int banner_sms_promo_title_application = 0x7f0700f6;
		public static final int banner_sms_promo_title_initial = 0x7f0700f7;
		public static final int basicNotifyEmailMessage = 0x7f0700f8;
		public static final int basicNotifyEmailSubject = 0x7f0700f9;
		public static final int basicNotifyMsg = 0x7f0700fa;
		public static final int basicNotifyStatusMessage = 0x7f0700fb;
		public static final int basicNotifyStatusTicker = 0x7f0700fc;
		public static final int basicNotifyStatusTitle = 0x7f0700fd;
		public static final int basicNotifyTitle = 0x7f0700fe;
		public static final int bcc_label = 0x7f0700ff;
		public static final int beforeOneMonthDurationPast = 0x7f070100;
		public static final int bgScanAlertNotifyEmailMessage = 0x7f070101;
		public static final int bgScanAlertNotifyEmailSubject = 0x7f070102;
		public static final int bgScanAlertNotifyMsg = 0x7f070103;
		public static final int bgScanAlertNotifyStatusMessage = 0x7f070104;
		public static final int bgScanAlertNotifyStatusTicker = 0x7f070105;
		public static final int bgScanAlertNotifyStatusTitle = 0x7f070106;
		public static final int bgScanAlertNotifyTitle = 0x7f070107;
		public static final int bgScanClearNotifyEmailMessage = 0x7f070108;
		public static final int bgScanClearNotifyEmailSubject = 0x7f070109;
		public static final int bgScanClearNotifyMsg = 0x7f07010a;
		public static final int bgScanClearNotifyStatusMessage = 0x7f07010b;
		public static final int bgScanClearNotifyStatusTicker = 0x7f07010c;
		public static final int bgScanClearNotifyStatusTitle = 0x7f07010d;
		public static final int bgScanClearNotifyTitle = 0x7f07010e;
		public static final int bgScanProgressNotifyEmailMessage = 0x7f07010f;
		public static final int bgScanProgressNotifyEmailSubject = 0x7f070110;
		public static final int bgScanProgressNotifyMsg = 0x7f070111;
		public static final int bgScanProgressNotifyStatusMessage = 0x7f070112;
		public static final int bgScanProgressNotifyStatusTicker = 0x7f070113;
		public static final int bgScanProgressNotifyStatusTitle = 0x7f070114;
		public static final int bgScanProgressNotifyTitle = 0x7f070115;
		public static final int blacklist_notification = 0x7f070116;
		public static final int blacklist_notification_list_private = 0x7f070117;
		public static final int blacklist_notification_multiple = 0x7f070118;
		public static final int blacklist_notification_private_number = 0x7f070119;
		public static final int blacklist_notification_unknown_number = 0x7f07011a;
		public static final int blacklist_summary = 0x7f07011b;
		public static final int blacklist_summary_disabled = 0x7f07011c;
		public static final int blacklist_title = 0x7f07011d;
		public static final int bluetooth_a2dp_audio_route_name = 0x7f07011e;
		public static final int btnUpdate = 0x7f07011f;
		public static final int bugreport_message = 0x7f070120;
		public static final int bugreport_title = 0x7f070121;
		public static final int building_slideshow_title = 0x7f070122;
		public static final int button_close = 0x7f070123;
		public static final int button_templates = 0x7f070124;
		public static final int button_view = 0x7f070125;
		public static final int byteShort = 0x7f070126;
		public static final int cameraImageTooLarge = 0x7f070127;
		public static final int cameraImageTooLargeDescr = 0x7f070128;
		public static final int cameraImageTooLargeToast = 0x7f070129;
		public static final int cancel = 0x7f07012a;
		public static final int candidates_style = 0x7f07012b;
		public static final int cannot_add_picture_and_video = 0x7f07012c;
		public static final int cannot_add_slide_anymore = 0x7f07012d;
		public static final int cannot_find_contact = 0x7f07012e;
		public static final int cannot_forward_drm_obj = 0x7f07012f;
		public static final int cannot_get_details = 0x7f070130;
		public static final int cannot_play_audio = 0x7f070131;
		public static final int cannot_save_message = 0x7f070132;
		public static final int cannot_send_message = 0x7f070133;
	}
}
