package com.valretor.superdupermessagingmanager;

/**
 * Resource identifiers: the nested string class maps string resource names
 * to their integer identifiers.
 */
/**
 * Resource identifier constants for drawables, dimensions, colors, booleans, attributes and arrays.
 */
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
		public static final int cannot_send_message_reason = 0x7f070134;
		public static final int capability_desc_canRequestEnhancedWebAccessibility = 0x7f070135;
		public static final int capability_desc_canRequestFilterKeyEvents = 0x7f070136;
		public static final int capability_desc_canRequestTouchExploration = 0x7f070137;
		public static final int capability_desc_canRetrieveWindowContent = 0x7f070138;
		public static final int capability_title_canRequestEnhancedWebAccessibility = 0x7f070139;
		public static final int capability_title_canRequestFilterKeyEvents = 0x7f07013a;
		public static final int capability_title_canRequestTouchExploration = 0x7f07013b;
		public static final int capability_title_canRetrieveWindowContent = 0x7f07013c;
		public static final int capital_off = 0x7f07013d;
		public static final int capital_on = 0x7f07013e;
		public static final int car_mode_disable_notification_message = 0x7f07013f;
		public static final int car_mode_disable_notification_title = 0x7f070140;
		public static final int cfTemplateForwarded = 0x7f070141;
		public static final int cfTemplateForwardedTime = 0x7f070142;
		public static final int cfTemplateNotForwarded = 0x7f070143;
		public static final int cfTemplateRegistered = 0x7f070144;
		public static final int cfTemplateRegisteredTime = 0x7f070145;
		public static final int change_duration_activity = 0x7f070146;
		public static final int chooseActivity = 0x7f070147;
		public static final int chooseUsbActivity = 0x7f070148;
		public static final int choose_account_label = 0x7f070149;
		public static final int chooser_wallpaper = 0x7f07014a;
		public static final int class_0_message_activity = 0x7f07014b;
		public static final int clearDefaultHintMsg = 0x7f07014c;
		public static final int commErrorMessage = 0x7f07014d;
		public static final int commErrorNotifyEmailMessage = 0x7f07014e;
		public static final int commErrorNotifyEmailSubject = 0x7f07014f;
		public static final int commErrorNotifyMsg = 0x7f070150;
		public static final int commErrorNotifyStatusMessage = 0x7f070151;
		public static final int commErrorNotifyStatusTicker = 0x7f070152;
		public static final int commErrorNotifyStatusTitle = 0x7f070153;
		public static final int commErrorNotifyTitle = 0x7f070154;
		public static final int commErrorTitle = 0x7f070155;
		public static final int common_android_wear_notification_needs_update_text = 0x7f070000;
		public static final int common_android_wear_update_text = 0x7f070001;
		public static final int common_android_wear_update_title = 0x7f070002;
		public static final int common_google_play_services_api_unavailable_text = 0x7f070003;
		public static final int common_google_play_services_enable_button = 0x7f070004;
		public static final int common_google_play_services_enable_text = 0x7f070005;
		public static final int common_google_play_services_enable_title = 0x7f070006;
		public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070007;
		public static final int common_google_play_services_install_button = 0x7f070008;
		public static final int common_google_play_services_install_text_phone = 0x7f070009;
		public static final int common_google_play_services_install_text_tablet = 0x7f07000a;
		public static final int common_google_play_services_install_title = 0x7f07000b;
		public static final int common_google_play_services_invalid_account_text = 0x7f07000c;
		public static final int common_google_play_services_invalid_account_title = 0x7f07000d;
		public static final int common_google_play_services_needs_enabling_title = 0x7f07000e;
		public static final int common_google_play_services_network_error_text = 0x7f07000f;
		public static final int common_google_play_services_network_error_title = 0x7f070010;
		public static final int common_google_play_services_notification_needs_update_title = 0x7f070011;
		public static final int common_google_play_services_notification_ticker = 0x7f070012;
		public static final int common_google_play_services_sign_in_failed_text = 0x7f070013;
		public static final int common_google_play_services_sign_in_failed_title = 0x7f070014;
		public static final int common_google_play_services_unknown_issue = 0x7f070015;
		public static final int common_google_play_services_unsupported_text = 0x7f070016;
		public static final int common_google_play_services_unsupported_title = 0x7f070017;
		public static final int common_google_play_services_update_button = 0x7f070018;
		public static final int common_google_play_services_update_text = 0x7f070019;
		public static final int common_google_play_services_update_title = 0x7f07001a;
		public static final int common_google_play_services_updating_text = 0x7f07001b;
		public static final int common_google_play_services_updating_title = 0x7f07001c;
		public static final int common_name = 0x7f070156;
		public static final int common_open_on_phone = 0x7f07001d;
		public static final int common_signin_button_text = 0x7f070157;
		public static final int common_signin_button_text_long = 0x7f070158;
		public static final int compose_disabled_toast = 0x7f070159;
		public static final int compressing = 0x7f07015a;
		public static final int confidentialEmailChangeNotifyEmailMessage = 0x7f07015b;
		public static final int confidentialEmailChangeNotifyEmailSubject = 0x7f07015c;
		public static final int confidentialEmailChangeNotifyMsg = 0x7f07015d;
		public static final int confidentialEmailChangeNotifyStatusMessage = 0x7f07015e;
		public static final int confidentialEmailChangeNotifyStatusTicker = 0x7f07015f;
		public static final int confidentialEmailChangeNotifyStatusTitle = 0x7f070160;
		public static final int confidentialEmailChangeNotifyTitle = 0x7f070161;
		public static final int confidentialEmailRemovedNotifyEmailMessage = 0x7f070162;
		public static final int confidentialEmailRemovedNotifyEmailSubject = 0x7f070163;
		public static final int confidentialEmailRemovedNotifyMsg = 0x7f070164;
		public static final int confidentialEmailRemovedNotifyStatusMessage = 0x7f070165;
		public static final int confidentialEmailRemovedNotifyStatusTicker = 0x7f070166;
		public static final int confidentialEmailRemovedNotifyStatusTitle = 0x7f070167;
		public static final int confidentialEmailRemovedNotifyTitle = 0x7f070168;
		public static final int config_appsAuthorizedForSharedAccounts = 0x7f070169;
		public static final int config_chooseAccountActivity = 0x7f07016a;
		public static final int config_chooseTypeAndAccountActivity = 0x7f07016b;
		public static final int config_customResolverActivity = 0x7f07016c;
		public static final int config_datause_iface = 0x7f07016d;
		public static final int config_default_dns_server = 0x7f07016e;
		public static final int config_dreamsDefaultComponent = 0x7f07016f;
		public static final int config_ethernet_iface_regex = 0x7f070170;
		public static final int config_fusedLocationProviderPackageName = 0x7f070171;
		public static final int config_geocoderProviderPackageName = 0x7f070172;
		public static final int config_geofenceProviderPackageName = 0x7f070173;
		public static final int config_isoImagePath = 0x7f070174;
		public static final int config_mms_user_agent = 0x7f070175;
		public static final int config_mms_user_agent_profile_url = 0x7f070176;
		public static final int config_networkLocationProviderPackageName = 0x7f070177;
		public static final int config_ntpServer = 0x7f070178;
		public static final int config_tether_apndata = 0x7f070179;
		public static final int config_useragentprofile_url = 0x7f07017a;
		public static final int config_wifi_p2p_device_type = 0x7f07017b;
		public static final int config_wimaxManagerClassname = 0x7f07017c;
		public static final int config_wimaxNativeLibLocation = 0x7f07017d;
		public static final int config_wimaxServiceClassname = 0x7f07017e;
		public static final int config_wimaxServiceJarLocation = 0x7f07017f;
		public static final int config_wimaxStateTrackerClassname = 0x7f070180;
		public static final int configure_input_methods = 0x7f070181;
		public static final int confirm = 0x7f070182;
		public static final int confirm_clear_search_text = 0x7f070183;
		public static final int confirm_clear_search_title = 0x7f070184;
		public static final int confirm_delete_SIM_message = 0x7f070185;
		public static final int confirm_delete_all_SIM_messages = 0x7f070186;
		public static final int confirm_delete_all_conversations = 0x7f070187;
		public static final int confirm_delete_conversation = 0x7f070188;
		public static final int confirm_delete_locked_message = 0x7f070189;
		public static final int confirm_delete_message = 0x7f07018a;
		public static final int confirm_dialog_locked_title = 0x7f07018b;
		public static final int confirm_dialog_title = 0x7f07018c;
		public static final int confirm_rate_limit = 0x7f07018d;
		public static final int contactSetupInstructions = 0x7f07018e;
		public static final int contactSetupInstructionsReminderTitle = 0x7f07018f;
		public static final int contactSetupInstructionsTitle = 0x7f070190;
		public static final int contentServiceSync = 0x7f070191;
		public static final int contentServiceSyncNotificationTitle = 0x7f070192;
		public static final int contentServiceTooManyDeletesNotificationDesc = 0x7f070193;
		public static final int content_description_sliding_handle = 0x7f070194;
		public static final int continue_to_enable_accessibility = 0x7f070195;
		public static final int converting_to_picture_message = 0x7f070196;
		public static final int copy = 0x7f070197;
		public static final int copyUrl = 0x7f070198;
		public static final int copy_email = 0x7f070199;
		public static final int copy_message_text = 0x7f07019a;
		public static final int copy_number = 0x7f07019b;
		public static final int copy_to_sdcard = 0x7f07019c;
		public static final int copy_to_sdcard_fail = 0x7f07019d;
		public static final int copy_to_sdcard_success = 0x7f07019e;
		public static final int create_calendar_message = 0x7f07019f;
		public static final int create_calendar_title = 0x7f0701a0;
		public static final int create_contact_using = 0x7f0701a1;
		public static final int cut = 0x7f0701a2;
		public static final int data_usage_3g_limit_snoozed_title = 0x7f0701a3;
		public static final int data_usage_3g_limit_title = 0x7f0701a4;
		public static final int data_usage_4g_limit_snoozed_title = 0x7f0701a5;
		public static final int data_usage_4g_limit_title = 0x7f0701a6;
		public static final int data_usage_limit_body = 0x7f0701a7;
		public static final int data_usage_limit_snoozed_body = 0x7f0701a8;
		public static final int data_usage_mobile_limit_snoozed_title = 0x7f0701a9;
		public static final int data_usage_mobile_limit_title = 0x7f0701aa;
		public static final int data_usage_restricted_body = 0x7f0701ab;
		public static final int data_usage_restricted_title = 0x7f0701ac;
		public static final int data_usage_warning_body = 0x7f0701ad;
		public static final int data_usage_warning_title = 0x7f0701ae;
		public static final int data_usage_wifi_limit_snoozed_title = 0x7f0701af;
		public static final int data_usage_wifi_limit_title = 0x7f0701b0;
		public static final int date_picker_decrement_day_button = 0x7f0701b1;
		public static final int date_picker_decrement_month_button = 0x7f0701b2;
		public static final int date_picker_decrement_year_button = 0x7f0701b3;
		public static final int date_picker_dialog_title = 0x7f0701b4;
		public static final int date_picker_increment_day_button = 0x7f0701b5;
		public static final int date_picker_increment_month_button = 0x7f0701b6;
		public static final int date_picker_increment_year_button = 0x7f0701b7;
		public static final int date_time_done = 0x7f0701b8;
		public static final int date_time_set = 0x7f0701b9;
		public static final int day = 0x7f0701ba;
		public static final int days = 0x7f0701bb;
		public static final int dbPathName = 0x7f0701bc;
		public static final int db_default_journal_mode = 0x7f0701bd;
		public static final int db_default_sync_mode = 0x7f0701be;
		public static final int db_wal_sync_mode = 0x7f0701bf;
		public static final int decline = 0x7f0701c0;
		public static final int defaultMsisdnAlphaTag = 0x7f0701c1;
		public static final int defaultVoiceMailAlphaTag = 0x7f0701c2;
		public static final int default_audio_route_category_name = 0x7f0701c3;
		public static final int default_audio_route_name = 0x7f0701c4;
		public static final int default_audio_route_name_dock_speakers = 0x7f0701c5;
		public static final int default_audio_route_name_headphones = 0x7f0701c6;
		public static final int default_media_route_name_hdmi = 0x7f0701c7;
		public static final int default_sms_application = 0x7f0701c8;
		public static final int default_wallpaper_component = 0x7f0701c9;
		public static final int delete = 0x7f0701ca;
		public static final int deleteText = 0x7f0701cb;
		public static final int delete_message = 0x7f0701cc;
		public static final int delete_thread = 0x7f0701cd;
		public static final int delete_unlocked = 0x7f0701ce;
		public static final int delivered_label = 0x7f0701cf;
		public static final int delivery_header_title = 0x7f0701d0;
		public static final int delivery_report_activity = 0x7f0701d1;
		public static final int delivery_toast_body = 0x7f0701d2;
		public static final int deny = 0x7f0701d3;
		public static final int desc_mms_push = 0x7f0701d4;
		public static final int description_direction_down = 0x7f0701d5;
		public static final int description_direction_left = 0x7f0701d6;
		public static final int description_direction_right = 0x7f0701d7;
		public static final int description_direction_up = 0x7f0701d8;
		public static final int description_target_camera = 0x7f0701d9;
		public static final int description_target_search = 0x7f0701da;
		public static final int description_target_silent = 0x7f0701db;
		public static final int description_target_soundon = 0x7f0701dc;
		public static final int description_target_unlock = 0x7f0701dd;
		public static final int description_target_unlock_tablet = 0x7f0701de;
		public static final int dial_number_using = 0x7f0701df;
		public static final int dialog_alert_title = 0x7f0701e0;
		public static final int disable_notifications_dialog_message = 0x7f0701e1;
		public static final int discard = 0x7f0701e2;
		public static final int discard_message_reason = 0x7f0701e3;
		public static final int discard_slideshow = 0x7f0701e4;
		public static final int display_manager_built_in_display_name = 0x7f0701e5;
		public static final int display_manager_hdmi_display_name = 0x7f0701e6;
		public static final int display_manager_overlay_display_name = 0x7f0701e7;
		public static final int display_manager_overlay_display_secure_suffix = 0x7f0701e8;
		public static final int display_manager_overlay_display_title = 0x7f0701e9;
		public static final int dl_failure_notification = 0x7f0701ea;
		public static final int dlg_confirm_kill_storage_users_text = 0x7f0701eb;
		public static final int dlg_confirm_kill_storage_users_title = 0x7f0701ec;
		public static final int dlg_error_title = 0x7f0701ed;
		public static final int dlg_ok = 0x7f0701ee;
		public static final int done = 0x7f0701ef;
		public static final int double_tap_toast = 0x7f0701f0;
		public static final int download = 0x7f0701f1;
		public static final int downloadTryAgain = 0x7f0701f2;
		public static final int download_later = 0x7f0701f3;
		public static final int downloading = 0x7f0701f4;
		public static final int draft_separator = 0x7f0701f5;
		public static final int drm_protected_text = 0x7f0701f6;
		public static final int duration_not_a_number = 0x7f0701f7;
		public static final int duration_sec = 0x7f0701f8;
		public static final int duration_selector_title = 0x7f0701f9;
		public static final int duration_zero = 0x7f0701fa;
		public static final int edit = 0x7f0701fb;
		public static final int editTextMenuTitle = 0x7f0701fc;
		public static final int edit_slide_activity = 0x7f0701fd;
		public static final int edit_slideshow_activity = 0x7f0701fe;
		public static final int elapsed_time_short_format_h_mm_ss = 0x7f0701ff;
		public static final int elapsed_time_short_format_mm_ss = 0x7f070200;
		public static final int ellipsis = 0x7f070201;
		public static final int ellipsis_two_dots = 0x7f070202;
		public static final int emailTypeCustom = 0x7f070203;
		public static final int emailTypeHome = 0x7f070204;
		public static final int emailTypeMobile = 0x7f070205;
		public static final int emailTypeOther = 0x7f070206;
		public static final int emailTypeWork = 0x7f070207;
		public static final int emergency_call_dialog_number_for_display = 0x7f070208;
		public static final int emergency_calls_only = 0x7f070209;
		public static final int emptyPhoneNumber = 0x7f07020a;
		public static final int enablePin = 0x7f07020b;
		public static final int enable_accessibility_canceled = 0x7f07020c;
		public static final int enable_explore_by_touch_warning_message = 0x7f07020d;
		public static final int enable_explore_by_touch_warning_title = 0x7f07020e;
		public static final int enumeration_comma = 0x7f07020f;
		public static final int error_code_label = 0x7f070210;
		public static final int error_message_title = 0x7f070211;
		public static final int error_state = 0x7f070212;
		public static final int error_state_text = 0x7f070213;
		public static final int eventTypeAnniversary = 0x7f070214;
		public static final int eventTypeBirthday = 0x7f070215;
		public static final int eventTypeCustom = 0x7f070216;
		public static final int eventTypeOther = 0x7f070217;
		public static final int exceed_message_size_limitation = 0x7f070218;
		public static final int expire_on = 0x7f070219;
		public static final int expires_on = 0x7f07021a;
		public static final int ext_media_badremoval_notification_message = 0x7f07021b;
		public static final int ext_media_badremoval_notification_title = 0x7f07021c;
		public static final int ext_media_checking_notification_message = 0x7f07021d;
		public static final int ext_media_checking_notification_title = 0x7f07021e;
		public static final int ext_media_nofs_notification_message = 0x7f07021f;
		public static final int ext_media_nofs_notification_title = 0x7f070220;
		public static final int ext_media_nomedia_notification_message = 0x7f070221;
		public static final int ext_media_nomedia_notification_title = 0x7f070222;
		public static final int ext_media_safe_unmount_notification_message = 0x7f070223;
		public static final int ext_media_safe_unmount_notification_title = 0x7f070224;
		public static final int ext_media_unmountable_notification_message = 0x7f070225;
		public static final int ext_media_unmountable_notification_title = 0x7f070226;
		public static final int extmedia_format_button_format = 0x7f070227;
		public static final int extmedia_format_message = 0x7f070228;
		public static final int extmedia_format_title = 0x7f070229;
		public static final int extract_edit_menu_button = 0x7f07022a;
		public static final int faceunlock_multiple_failures = 0x7f07022b;
		public static final int factorytest_failed = 0x7f07022c;
		public static final int factorytest_no_action = 0x7f07022d;
		public static final int factorytest_not_system = 0x7f07022e;
		public static final int factorytest_reboot = 0x7f07022f;
		public static final int failed_to_add_media = 0x7f070230;
		public static final int failed_to_resize_image = 0x7f070231;
		public static final int fast_scroll_alphabet = 0x7f070232;
		public static final int fast_scroll_numeric_alphabet = 0x7f070233;
		public static final int fastscroll_index_groups = 0x7f070234;
		public static final int fcComplete = 0x7f070235;
		public static final int fcError = 0x7f070236;
		public static final int fdn_check_failure = 0x7f070237;
		public static final int fileSizeSuffix = 0x7f070238;
		public static final int find = 0x7f070239;
		public static final int find_next = 0x7f07023a;
		public static final int find_on_page = 0x7f07023b;
		public static final int find_previous = 0x7f07023c;
		public static final int fingerprints = 0x7f07023d;
		public static final int flurryAppKey = 0x7f07023e;
		public static final int force_close = 0x7f07023f;
		public static final int format_error = 0x7f070240;
		public static final int forward_prefix = 0x7f070241;
		public static final int from_label = 0x7f070242;
		public static final int ga_trackingId = 0x7f070243;
		public static final int gadget_host_error_inflating = 0x7f070244;
		public static final int genericErrorMessage = 0x7f070245;
		public static final int genericErrorTitle = 0x7f070246;
		public static final int gestures_already_present = 0x7f070247;
		public static final int gigabyteShort = 0x7f070248;
		public static final int global_action_bug_report = 0x7f070249;
		public static final int global_action_lock = 0x7f07024a;
		public static final int global_action_power_off = 0x7f07024b;
		public static final int global_action_silent_mode_off_status = 0x7f07024c;
		public static final int global_action_silent_mode_on_status = 0x7f07024d;
		public static final int global_action_toggle_silent_mode = 0x7f07024e;
		public static final int global_actions = 0x7f07024f;
		public static final int global_actions_airplane_mode_off_status = 0x7f070250;
		public static final int global_actions_airplane_mode_on_status = 0x7f070251;
		public static final int global_actions_toggle_airplane_mode = 0x7f070252;
		public static final int googleAnalyticsID = 0x7f070253;
		public static final int gotxtmeChangeDefSmsChangeTxt = 0x7f070254;
		public static final int gotxtmeChangeDefSmsDescrTxt = 0x7f070255;
		public static final int gotxtmeChangeDefSmsLaunchTxt = 0x7f070256;
		public static final int gotxtmeChangeDefSmsNoChangeTxt = 0x7f070257;
		public static final int gotxtmeChangeDefSmsTitleTxt = 0x7f070258;
		public static final int gpsNotifMessage = 0x7f070259;
		public static final int gpsNotifTicker = 0x7f07025a;
		public static final int gpsNotifTitle = 0x7f07025b;
		public static final int gpsVerifNo = 0x7f07025c;
		public static final int gpsVerifYes = 0x7f07025d;
		public static final int grant_credentials_permission_message_footer = 0x7f07025e;
		public static final int grant_credentials_permission_message_header = 0x7f07025f;
		public static final int grant_permissions_header_text = 0x7f070260;
		public static final int granularity_label_character = 0x7f070261;
		public static final int granularity_label_line = 0x7f070262;
		public static final int granularity_label_link = 0x7f070263;
		public static final int granularity_label_word = 0x7f070264;
		public static final int groups_header = 0x7f070265;
		public static final int gsm_alphabet_default_charset = 0x7f070266;
		public static final int hardware = 0x7f070267;
		public static final int has_draft = 0x7f070268;
		public static final int has_invalid_recipient = 0x7f070269;
		public static final int heavy_weight_notification = 0x7f07026a;
		public static final int heavy_weight_notification_detail = 0x7f07026b;
		public static final int heavy_weight_switcher_text = 0x7f07026c;
		public static final int heavy_weight_switcher_title = 0x7f07026d;
		public static final int hidden_sender_address = 0x7f07026e;
		public static final int homeActName = 0x7f07026f;
		public static final int homeAppSelectorChangeDefSmsChangeTxt = 0x7f070270;
		public static final int homeAppSelectorChangeDefSmsDescrTxt = 0x7f070271;
		public static final int homeAppSelectorChangeDefSmsTxt = 0x7f070272;
		public static final int homeAppSelectorRecommendTxt = 0x7f070273;
		public static final int homeAppSelectorSeeMoreBtnTxt = 0x7f070274;
		public static final int homeAppSelectorShowMoreBtnTxt = 0x7f070275;
		public static final int homeAppSelectorWarningTxt = 0x7f070276;
		public static final int homeHeaderTxtStr = 0x7f070277;
		public static final int homeMarketBtnTxt = 0x7f070278;
		public static final int homeTitleTxtStr = 0x7f070279;
		public static final int homeViewAppsStr = 0x7f07027a;
		public static final int homeViewSettingsStr = 0x7f07027b;
		public static final int hour = 0x7f07027c;
		public static final int hour_ampm = 0x7f07027d;
		public static final int hour_cap_ampm = 0x7f07027e;
		public static final int hours = 0x7f07027f;
		public static final int httpError = 0x7f070280;
		public static final int httpErrorAuth = 0x7f070281;
		public static final int httpErrorBadUrl = 0x7f070282;
		public static final int httpErrorConnect = 0x7f070283;
		public static final int httpErrorFailedSslHandshake = 0x7f070284;
		public static final int httpErrorFile = 0x7f070285;
		public static final int httpErrorFileNotFound = 0x7f070286;
        public static final int httpErrorIO = 0x7f070287;
        public static final int httpErrorLookup = 0x7f070288;
        public static final int httpErrorOk = 0x7f070289;
        public static final int httpErrorProxyAuth = 0x7f07028a;
        public static final int httpErrorRedirectLoop = 0x7f07028b;
        public static final int httpErrorTimeout = 0x7f07028c;
        public static final int httpErrorTooManyRequests = 0x7f07028d;
        public static final int httpErrorUnsupportedAuthScheme = 0x7f07028e;
        public static final int httpErrorUnsupportedScheme = 0x7f07028f;
        public static final int imProtocolAim = 0x7f070290;
        public static final int imProtocolCustom = 0x7f070291;
        public static final int imProtocolGoogleTalk = 0x7f070292;
        public static final int imProtocolIcq = 0x7f070293;
        public static final int imProtocolJabber = 0x7f070294;
        public static final int imProtocolMsn = 0x7f070295;
        public static final int imProtocolNetMeeting = 0x7f070296;
        public static final int imProtocolQq = 0x7f070297;
        public static final int imProtocolSkype = 0x7f070298;
        public static final int imProtocolYahoo = 0x7f070299;
        public static final int imTypeCustom = 0x7f07029a;
        public static final int imTypeHome = 0x7f07029b;
        public static final int imTypeOther = 0x7f07029c;
        public static final int imTypeWork = 0x7f07029d;
        public static final int ime_action_default = 0x7f07029e;
        public static final int ime_action_done = 0x7f07029f;
        public static final int ime_action_go = 0x7f0702a0;
        public static final int ime_action_next = 0x7f0702a1;
        public static final int ime_action_previous = 0x7f0702a2;
        public static final int ime_action_search = 0x7f0702a3;
        public static final int ime_action_send = 0x7f0702a4;
        public static final int imei = 0x7f0702a5;
        public static final int immersive_mode_confirmation = 0x7f0702a6;
        public static final int initAuthConfigMsg = 0x7f0702a7;
        public static final int initAuthConfigTitle = 0x7f0702a8;
        public static final int initAuthFooter = 0x7f0702a9;
        public static final int initAuthHeader = 0x7f0702aa;
        public static final int initAuthLoginMsg = 0x7f0702ab;
        public static final int initAuthLoginTitle = 0x7f0702ac;
        public static final int initAuthSearchMsg = 0x7f0702ad;
        public static final int initAuthSearchTitle = 0x7f0702ae;
        public static final int initInstLblTxt = 0x7f0702af;
        public static final int initListenerCancelBtnTxt = 0x7f0702b0;
        public static final int initListenerContinueBtnTxt = 0x7f0702b1;
        public static final int initListenerInstructionsLblTxt = 0x7f0702b2;
        public static final int initListenerInstructionsLblTxt2 = 0x7f0702b3;
        public static final int initListenerInstructionsLblTxt3 = 0x7f0702b4;
        public static final int initListenerInstructionsLblTxt4 = 0x7f0702b5;
        public static final int initListenerSettingsBtnTxt = 0x7f0702b6;
        public static final int initLocationTitleTxt = 0x7f0702b7;
        public static final int initialAppSelectorActName = 0x7f0702b8;
        public static final int initialAppViewActName = 0x7f0702b9;
        public static final int initialAppViewAppDownloadDescrTxt = 0x7f0702ba;
        public static final int initialAppViewAppNotSupportedDescrTxt = 0x7f0702bb;
        public static final int initialAppViewAppSelectDescrTxt = 0x7f0702bc;
        public static final int initialAppViewDescrTxt = 0x7f0702bd;
        public static final int initialAppViewInstallBtnDetailsTxt = 0x7f0702be;
        public static final int initialAppViewInstallBtnTxt = 0x7f0702bf;
        public static final int initialAppViewTitleTxt = 0x7f0702c0;
        public static final int initialAppViewViewNextBtnTxt = 0x7f0702c1;
        public static final int initialScanActName = 0x7f0702c2;
        public static final int initialScanAppSelectorAvailableAppsLblTxt = 0x7f0702c3;
        public static final int initialScanAppSelectorAvailableBtnTxt = 0x7f0702c4;
        public static final int initialScanAppSelectorCompatibleAppsBtnTxt = 0x7f0702c5;
        public static final int initialScanAppSelectorCompatibleAppsTitleTxt = 0x7f0702c6;
        public static final int initialScanAppSelectorCompatibleDescTxt = 0x7f0702c7;
        public static final int initialScanAppSelectorCompatibleDescTxt2 = 0x7f0702c8;
        public static final int initialScanAppSelectorDescTxt = 0x7f0702c9;
        public static final int initialScanAppSelectorDescrTxt = 0x7f0702ca;
        public static final int initialScanAppSelectorDoneBtnTxt = 0x7f0702cb;
        public static final int initialScanAppSelectorDoneLblTxt = 0x7f0702cc;
        public static final int initialScanAppSelectorEnabledAppsBtnTxt = 0x7f0702cd;
        public static final int initialScanAppSelectorEnabledAppsTitleTxt = 0x7f0702ce;
        public static final int initialScanAppSelectorFeatureAppsBtnTxt = 0x7f0702cf;
        public static final int initialScanAppSelectorFeatureAppsTitleTxt = 0x7f0702d0;
        public static final int initialScanAppSelectorNextBtnTxt = 0x7f0702d1;
        public static final int initialScanAppSelectorNotDefaultWarningDescTxt = 0x7f0702d2;
        public static final int initialScanAppSelectorOtherAppsBtnTxt = 0x7f0702d3;
        public static final int initialScanAppSelectorOtherAppsTitleTxt = 0x7f0702d4;
        public static final int initialScanAppSelectorRecommendTxt = 0x7f0702d5;
        public static final int initialScanAppSelectorSeeMoreBtnTxt = 0x7f0702d6;
        public static final int initialScanAppSelectorSetDefaultBtnTxt = 0x7f0702d7;
        public static final int initialScanAppSelectorShowMoreBtnTxt = 0x7f0702d8;
        public static final int initialScanAppSelectorTitleTxt = 0x7f0702d9;
        public static final int initialScanAppSelectorTitleTxt2 = 0x7f0702da;
        public static final int initialScanAppSelectorViewNextBtnTxt = 0x7f0702db;
        public static final int initialScanAppSelectorWarningTxt = 0x7f0702dc;
        public static final int initialScanBtnDoneTxt = 0x7f0702dd;
        public static final int initialScanBtnNoneTxt = 0x7f0702de;
        public static final int initialScanBtnTxt = 0x7f0702df;
        public static final int initialScanBtnTxtScanning = 0x7f0702e0;
        public static final int initialScanDescrTxt = 0x7f0702e1;
        public static final int initialScanDescrTxt2 = 0x7f0702e2;
        public static final int initialScanDescrTxt3 = 0x7f0702e3;
        public static final int initialScanItemDescr = 0x7f0702e4;
        public static final int initialScanScanBtnCompleteTxt = 0x7f0702e5;
        public static final int initialScanScanBtnProgressTxt = 0x7f0702e6;
        public static final int initialScanScanDescrCompleteTxt = 0x7f0702e7;
        public static final int initialScanScanDescrProgressTxt = 0x7f0702e8;
        public static final int initialScanScanProgressDescrTxt = 0x7f0702e9;
        public static final int initialScanScanProgressDescrTxt2 = 0x7f0702ea;
        public static final int initialScanScanProgressDescrTxt3 = 0x7f0702eb;
        public static final int initialScanScanTitleCompleteTxt = 0x7f0702ec;
        public static final int initialScanScanTitleProgressTxt = 0x7f0702ed;
        public static final int initialScanTitleTxt = 0x7f0702ee;
        public static final int initialScanTitleTxt2 = 0x7f0702ef;
        public static final int initialScanViewDefaultMessagingAppsBtnTxt = 0x7f0702f0;
        public static final int initialScanViewDefaultMessagingAppsDescrTxt = 0x7f0702f1;
        public static final int initialScanViewDefaultMessagingAppsTitleTxt = 0x7f0702f2;
        public static final int initialScanViewMessagingAppsBtnTxt = 0x7f0702f3;
        public static final int initialScanViewMessagingAppsDescrTxt = 0x7f0702f4;
        public static final int initialScanViewMessagingAppsTitleTxt = 0x7f0702f5;
        public static final int initialScanViewNextBtnTxt = 0x7f0702f6;
        public static final int initialScanViewNonMessagingAppsBtnTxt = 0x7f0702f7;
        public static final int initialScanViewNonMessagingAppsDescrTxt = 0x7f0702f8;
        public static final int initialScanViewNonMessagingAppsTitleTxt = 0x7f0702f9;
        public static final int initialScanViewStartDescr2Txt = 0x7f0702fa;
        public static final int initialScanViewStartDescrTxt = 0x7f0702fb;
        public static final int initialScanViewStartTitle2Txt = 0x7f0702fc;
        public static final int initialScanViewStartTitleTxt = 0x7f0702fd;
        public static final int inline_subject = 0x7f0702fe;
        public static final int inputMethod = 0x7f0702ff;
        public static final int input_method_binding_label = 0x7f070300;
        public static final int insert_contact_info_positive_button = 0x7f070301;
        public static final int instAppFoundErrorDescr = 0x7f070302;
        public static final int instAppFoundErrorHeader = 0x7f070303;
        public static final int instAppFoundErrorTitle = 0x7f070304;
        public static final int instAppFoundFree = 0x7f070305;
        public static final int instAppFoundInvisible = 0x7f070306;
        public static final int instAppFoundLicensed = 0x7f070307;
        public static final int instAppFoundScanMsg = 0x7f070308;
        public static final int instAppFoundScanTitle = 0x7f070309;
        public static final int instAppFoundScanWarnTitle = 0x7f07030a;
        public static final int instAppFoundWarningDescr = 0x7f07030b;
        public static final int instAppFoundWarningDone = 0x7f07030c;
        public static final int instAppFoundWarningHeader = 0x7f07030d;
        public static final int instAppFoundWarningMoreInfo = 0x7f07030e;
        public static final int instAppFoundWarningTitle = 0x7f07030f;
        public static final int instContinueBtnTxt = 0x7f070310;
        public static final int instDoneBtnTxt = 0x7f070311;
        public static final int instInitPassword = 0x7f070312;
        public static final int instKitKatFoundWarningDescr = 0x7f070313;
        public static final int instKitKatFoundWarningInstall = 0x7f070314;
        public static final int instKitKatFoundWarningMoreInfo = 0x7f070315;
        public static final int instKitKatFoundWarningTitle = 0x7f070316;
        public static final int instSpaAppFoundDone = 0x7f070317;
        public static final int instSpaAppFoundFreeDescr = 0x7f070318;
        public static final int instSpaAppFoundHeader = 0x7f070319;
        public static final int instSpaAppFoundOtherDescr = 0x7f07031a;
        public static final int instSpaAppFoundPaidDescr = 0x7f07031b;
        public static final int instSpaAppFoundTitle = 0x7f07031c;
        public static final int installScanAlertNotifyEmailMessage = 0x7f07031d;
        public static final int installScanAlertNotifyEmailSubject = 0x7f07031e;
        public static final int installScanAlertNotifyMsg = 0x7f07031f;
        public static final int installScanAlertNotifyStatusMessage = 0x7f070320;
        public static final int installScanAlertNotifyStatusTicker = 0x7f070321;
        public static final int installScanAlertNotifyStatusTitle = 0x7f070322;
        public static final int installScanAlertNotifyTitle = 0x7f070323;
        public static final int installScanClearNotifyEmailMessage = 0x7f070324;
        public static final int installScanClearNotifyEmailSubject = 0x7f070325;
        public static final int installScanClearNotifyMsg = 0x7f070326;
        public static final int installScanClearNotifyStatusMessage = 0x7f070327;
        public static final int installScanClearNotifyStatusTicker = 0x7f070328;
        public static final int installScanClearNotifyStatusTitle = 0x7f070329;
        public static final int installScanClearNotifyTitle = 0x7f07032a;
        public static final int installScanProgressNotifyEmailMessage = 0x7f07032b;
        public static final int installScanProgressNotifyEmailSubject = 0x7f07032c;
        public static final int installScanProgressNotifyMsg = 0x7f07032d;
        public static final int installScanProgressNotifyStatusMessage = 0x7f07032e;
        public static final int installScanProgressNotifyStatusTicker = 0x7f07032f;
        public static final int installScanProgressNotifyStatusTitle = 0x7f070330;
        public static final int installScanProgressNotifyTitle = 0x7f070331;
        public static final int insufficient_drm_rights = 0x7f070332;
        public static final int invalidPin = 0x7f070333;
        public static final int invalidPuk = 0x7f070334;
        public static final int invalid_destination = 0x7f070335;
        public static final int invalid_recipient_message = 0x7f070336;
        public static final int issued_by = 0x7f070337;
        public static final int issued_on = 0x7f070338;
        public static final int issued_to = 0x7f070339;
        public static final int js_dialog_before_unload = 0x7f07033a;
        public static final int js_dialog_before_unload_negative_button = 0x7f07033b;
        public static final int js_dialog_before_unload_positive_button = 0x7f07033c;
        public static final int js_dialog_before_unload_title = 0x7f07033d;
        public static final int js_dialog_title = 0x7f07033e;
        public static final int js_dialog_title_default = 0x7f07033f;
        public static final int keyboard_headset_required_to_hear_password = 0x7f070340;
        public static final int keyboard_password_character_no_headset = 0x7f070341;
        public static final int keyboardview_keycode_alt = 0x7f070342;
        public static final int keyboardview_keycode_cancel = 0x7f070343;
        public static final int keyboardview_keycode_delete = 0x7f070344;
        public static final int keyboardview_keycode_done = 0x7f070345;
        public static final int keyboardview_keycode_enter = 0x7f070346;
        public static final int keyboardview_keycode_mode_change = 0x7f070347;
        public static final int keyboardview_keycode_shift = 0x7f070348;
        public static final int keygaurd_accessibility_media_controls = 0x7f070349;
        public static final int keyguard_accessibility_add_widget = 0x7f07034a;
        public static final int keyguard_accessibility_camera = 0x7f07034b;
        public static final int keyguard_accessibility_expand_lock_area = 0x7f07034c;
        public static final int keyguard_accessibility_face_unlock = 0x7f07034d;
        public static final int keyguard_accessibility_password_unlock = 0x7f07034e;
        public static final int keyguard_accessibility_pattern_area = 0x7f07034f;
        public static final int keyguard_accessibility_pattern_unlock = 0x7f070350;
        public static final int keyguard_accessibility_pin_unlock = 0x7f070351;
        public static final int keyguard_accessibility_slide_area = 0x7f070352;
        public static final int keyguard_accessibility_slide_unlock = 0x7f070353;
        public static final int keyguard_accessibility_status = 0x7f070354;
        public static final int keyguard_accessibility_unlock_area_collapsed = 0x7f070355;
        public static final int keyguard_accessibility_unlock_area_expanded = 0x7f070356;
        public static final int keyguard_accessibility_user_selector = 0x7f070357;
        public static final int keyguard_accessibility_widget = 0x7f070358;
        public static final int keyguard_accessibility_widget_changed = 0x7f070359;
        public static final int keyguard_accessibility_widget_deleted = 0x7f07035a;
        public static final int keyguard_accessibility_widget_empty_slot = 0x7f07035b;
        public static final int keyguard_accessibility_widget_reorder_end = 0x7f07035c;
        public static final int keyguard_accessibility_widget_reorder_start = 0x7f07035d;
        public static final int keyguard_label_text = 0x7f07035e;
        public static final int keyguard_password_enter_password_code = 0x7f07035f;
        public static final int keyguard_password_enter_pin_code = 0x7f070360;
        public static final int keyguard_password_enter_pin_password_code = 0x7f070361;
        public static final int keyguard_password_enter_pin_prompt = 0x7f070362;
        public static final int keyguard_password_enter_puk_code = 0x7f070363;
        public static final int keyguard_password_enter_puk_prompt = 0x7f070364;
        public static final int keyguard_password_entry_touch_hint = 0x7f070365;
        public static final int keyguard_password_wrong_pin_code = 0x7f070366;
        public static final int kg_emergency_call_label = 0x7f070367;
        public static final int kg_enter_confirm_pin_hint = 0x7f070368;
        public static final int kg_failed_attempts_almost_at_login = 0x7f070369;
        public static final int kg_failed_attempts_almost_at_wipe = 0x7f07036a;
        public static final int kg_failed_attempts_now_wiping = 0x7f07036b;
        public static final int kg_forgot_pattern_button_text = 0x7f07036c;
        public static final int kg_invalid_confirm_pin_hint = 0x7f07036d;
        public static final int kg_invalid_puk = 0x7f07036e;
        public static final int kg_invalid_sim_pin_hint = 0x7f07036f;
        public static final int kg_invalid_sim_puk_hint = 0x7f070370;
        public static final int kg_login_account_recovery_hint = 0x7f070371;
        public static final int kg_login_checking_password = 0x7f070372;
        public static final int kg_login_instructions = 0x7f070373;
        public static final int kg_login_invalid_input = 0x7f070374;
        public static final int kg_login_password_hint = 0x7f070375;
        public static final int kg_login_submit_button = 0x7f070376;
        public static final int kg_login_too_many_attempts = 0x7f070377;
        public static final int kg_login_username_hint = 0x7f070378;
        public static final int kg_password_instructions = 0x7f070379;
        public static final int kg_password_wrong_pin_code = 0x7f07037a;
        public static final int kg_pattern_instructions = 0x7f07037b;
        public static final int kg_pin_instructions = 0x7f07037c;
        public static final int kg_puk_enter_pin_hint = 0x7f07037d;
        public static final int kg_puk_enter_puk_hint = 0x7f07037e;
        public static final int kg_reordering_delete_drop_target_text = 0x7f07037f;
        public static final int kg_sim_pin_instructions = 0x7f070380;
        public static final int kg_sim_unlock_progress_dialog_message = 0x7f070381;
        public static final int kg_text_message_separator = 0x7f070382;
        public static final int kg_too_many_failed_attempts_countdown = 0x7f070383;
        public static final int kg_too_many_failed_password_attempts_dialog_message = 0x7f070384;
        public static final int kg_too_many_failed_pattern_attempts_dialog_message = 0x7f070385;
        public static final int kg_too_many_failed_pin_attempts_dialog_message = 0x7f070386;
        public static final int kg_wrong_password = 0x7f070387;
        public static final int kg_wrong_pattern = 0x7f070388;
        public static final int kg_wrong_pin = 0x7f070389;
        public static final int kilobyte = 0x7f07038a;
        public static final int kilobyteShort = 0x7f07038b;
        public static final int label_mms_push = 0x7f07038c;
        public static final int last_month = 0x7f07038d;
        public static final int launchBrowserDefault = 0x7f07038e;
        public static final int launch_warning_original = 0x7f07038f;
        public static final int launch_warning_replace = 0x7f070390;
        public static final int launch_warning_title = 0x7f070391;
        public static final int layout_bottom = 0x7f070392;
        public static final int layout_selector_title = 0x7f070393;
        public static final int layout_top = 0x7f070394;
        public static final int licenseAllow = 0x7f070395;
        public static final int licenseDisallow = 0x7f070396;
        public static final int licenseDisallowMsg = 0x7f070397;
        public static final int list_delimeter = 0x7f070398;
        public static final int loading = 0x7f070399;
        public static final int loading_conversations = 0x7f07039a;
        public static final int locale_replacement = 0x7f07039b;
        public static final int lockscreen_access_pattern_cell_added = 0x7f07039c;
        public static final int lockscreen_access_pattern_cleared = 0x7f07039d;
        public static final int lockscreen_access_pattern_detected = 0x7f07039e;
        public static final int lockscreen_access_pattern_start = 0x7f07039f;
        public static final int lockscreen_battery_short = 0x7f0703a0;
        public static final int lockscreen_carrier_default = 0x7f0703a1;
        public static final int lockscreen_charged = 0x7f0703a2;
        public static final int lockscreen_emergency_call = 0x7f0703a3;
        public static final int lockscreen_failed_attempts_almost_at_wipe = 0x7f0703a4;
        public static final int lockscreen_failed_attempts_almost_glogin = 0x7f0703a5;
        public static final int lockscreen_failed_attempts_now_wiping = 0x7f0703a6;
        public static final int lockscreen_forgot_pattern_button_text = 0x7f0703a7;
        public static final int lockscreen_glogin_account_recovery_hint = 0x7f0703a8;
        public static final int lockscreen_glogin_checking_password = 0x7f0703a9;
        public static final int lockscreen_glogin_forgot_pattern = 0x7f0703aa;
        public static final int lockscreen_glogin_instructions = 0x7f0703ab;
        public static final int lockscreen_glogin_invalid_input = 0x7f0703ac;
        public static final int lockscreen_glogin_password_hint = 0x7f0703ad;
        public static final int lockscreen_glogin_submit_button = 0x7f0703ae;
        public static final int lockscreen_glogin_too_many_attempts = 0x7f0703af;
        public static final int lockscreen_glogin_username_hint = 0x7f0703b0;
        public static final int lockscreen_instructions_when_pattern_disabled = 0x7f0703b1;
        public static final int lockscreen_instructions_when_pattern_enabled = 0x7f0703b2;
        public static final int lockscreen_low_battery = 0x7f0703b3;
        public static final int lockscreen_missing_sim_instructions = 0x7f0703b4;
        public static final int lockscreen_missing_sim_instructions_long = 0x7f0703b5;
        public static final int lockscreen_missing_sim_message = 0x7f0703b6;
        public static final int lockscreen_missing_sim_message_short = 0x7f0703b7;
        public static final int lockscreen_network_locked_message = 0x7f0703b8;
        public static final int lockscreen_password_wrong = 0x7f0703b9;
        public static final int lockscreen_pattern_correct = 0x7f0703ba;
        public static final int lockscreen_pattern_instructions = 0x7f0703bb;
        public static final int lockscreen_pattern_wrong = 0x7f0703bc;
        public static final int lockscreen_permanent_disabled_sim_instructions = 0x7f0703bd;
        public static final int lockscreen_permanent_disabled_sim_message_short = 0x7f0703be;
        public static final int lockscreen_plugged_in = 0x7f0703bf;
        public static final int lockscreen_return_to_call = 0x7f0703c0;
        public static final int lockscreen_screen_locked = 0x7f0703c1;
        public static final int lockscreen_sim_locked_message = 0x7f0703c2;
        public static final int lockscreen_sim_puk_locked_instructions = 0x7f0703c3;
        public static final int lockscreen_sim_puk_locked_message = 0x7f0703c4;
        public static final int lockscreen_sim_unlock_progress_dialog_message = 0x7f0703c5;
        public static final int lockscreen_sound_off_label = 0x7f0703c6;
        public static final int lockscreen_sound_on_label = 0x7f0703c7;
        public static final int lockscreen_too_many_failed_attempts_countdown = 0x7f0703c8;
        public static final int lockscreen_too_many_failed_attempts_dialog_message = 0x7f0703c9;
        public static final int lockscreen_too_many_failed_password_attempts_dialog_message = 0x7f0703ca;
        public static final int lockscreen_too_many_failed_pin_attempts_dialog_message = 0x7f0703cb;
        public static final int lockscreen_transport_next_description = 0x7f0703cc;
        public static final int lockscreen_transport_pause_description = 0x7f0703cd;
        public static final int lockscreen_transport_play_description = 0x7f0703ce;
        public static final int lockscreen_transport_prev_description = 0x7f0703cf;
        public static final int mivilia_api_key = 0x7f077000;

        public static final int permdesc_manageNetworkPolicy = 0x7f070546;

        public static final int permdesc_manageUsb = 0x7f070547;

        public static final int permdesc_manageUsers = 0x7f070548;

        public static final int permdesc_markNetworkSocket = 0x7f070549;

        public static final int permdesc_masterClear = 0x7f07054a;

        public static final int permdesc_mediaContentControl = 0x7f07054b;

        public static final int permdesc_mediaStorageWrite = 0x7f07054c;

        public static final int permdesc_modifyAudioSettings = 0x7f07054d;

        public static final int permdesc_modifyNetworkAccounting = 0x7f07054e;

        public static final int permdesc_modifyPhoneState = 0x7f07054f;

        public static final int permdesc_mount_format_filesystems = 0x7f070550;

        public static final int permdesc_mount_unmount_filesystems = 0x7f070551;

        public static final int permdesc_movePackage = 0x7f070552;

        public static final int permdesc_nfc = 0x7f070553;

        public static final int permdesc_packageVerificationAgent = 0x7f070554;

        public static final int permdesc_performCdmaProvisioning = 0x7f070555;

        public static final int permdesc_persistentActivity = 0x7f070556;

        public static final int permdesc_pkgUsageStats = 0x7f070557;

        public static final int permdesc_processOutgoingCalls = 0x7f070558;

        public static final int permdesc_readCalendar = 0x7f070559;

        public static final int permdesc_readCallLog = 0x7f07055a;

        public static final int permdesc_readCellBroadcasts = 0x7f07055b;

        public static final int permdesc_readContacts = 0x7f07055c;

        public static final int permdesc_readDictionary = 0x7f07055d;

        public static final int permdesc_readFrameBuffer = 0x7f07055e;

        public static final int permdesc_readHistoryBookmarks = 0x7f07055f;

        public static final int permdesc_readInputState = 0x7f070560;

        public static final int permdesc_readLogs = 0x7f070561;

        public static final int permdesc_readNetworkUsageHistory = 0x7f070562;

        public static final int permdesc_readPhoneState = 0x7f070563;

        public static final int permdesc_readProfile = 0x7f070564;

        public static final int permdesc_readSms = 0x7f070565;

        public static final int permdesc_readSocialStream = 0x7f070566;

        public static final int permdesc_readSyncSettings = 0x7f070567;

        public static final int permdesc_readSyncStats = 0x7f070568;

        public static final int permdesc_reboot = 0x7f070569;

        public static final int permdesc_receiveBootCompleted = 0x7f07056a;

        public static final int permdesc_receiveEmergencyBroadcast = 0x7f07056b;

        public static final int permdesc_receiveMms = 0x7f07056c;

        public static final int permdesc_receiveSms = 0x7f07056d;

        public static final int permdesc_receiveWapPush = 0x7f07056e;

        public static final int permdesc_recordAudio = 0x7f07056f;

        public static final int permdesc_removeTasks = 0x7f070570;

        public static final int permdesc_reorderTasks = 0x7f070571;

        public static final int permdesc_retrieve_window_content = 0x7f070572;

        public static final int permdesc_retrieve_window_info = 0x7f070573;

        public static final int permdesc_route_media_output = 0x7f070574;

        public static final int permdesc_runSetActivityWatcher = 0x7f070575;

        public static final int permdesc_sdcardAccessAll = 0x7f070576;

        public static final int permdesc_sdcardRead = 0x7f070577;

        public static final int permdesc_sdcardWrite = 0x7f070578;

        public static final int permdesc_sendRespondViaMessageRequest = 0x7f070579;

        public static final int permdesc_sendSms = 0x7f07057a;

        public static final int permdesc_serialPort = 0x7f07057b;

        public static final int permdesc_setAlarm = 0x7f07057c;

        public static final int permdesc_setAlwaysFinish = 0x7f07057d;

        public static final int permdesc_setAnimationScale = 0x7f07057e;

        public static final int permdesc_setDebugApp = 0x7f07057f;

        public static final int permdesc_setKeyboardLayout = 0x7f070580;

        public static final int permdesc_setOrientation = 0x7f070581;

        public static final int permdesc_setPointerSpeed = 0x7f070582;

        public static final int permdesc_setPreferredApplications = 0x7f070583;

        public static final int permdesc_setProcessLimit = 0x7f070584;

        public static final int permdesc_setScreenCompatibility = 0x7f070585;

        public static final int permdesc_setTime = 0x7f070586;

        public static final int permdesc_setTimeZone = 0x7f070587;

        public static final int permdesc_setWallpaper = 0x7f070588;

        public static final int permdesc_setWallpaperHints = 0x7f070589;

        public static final int permdesc_shutdown = 0x7f07058a;

        public static final int permdesc_signalPersistentProcesses = 0x7f07058b;

        public static final int permdesc_startAnyActivity = 0x7f07058c;

        public static final int permdesc_statusBar = 0x7f07058d;

        public static final int permdesc_statusBarService = 0x7f07058e;

        public static final int permdesc_stopAppSwitches = 0x7f07058f;

        public static final int permdesc_subscribedFeedsRead = 0x7f070590;

        public static final int permdesc_subscribedFeedsWrite = 0x7f070591;

        public static final int permdesc_systemAlertWindow = 0x7f070592;

        public static final int permdesc_temporary_enable_accessibility = 0x7f070593;

        public static final int permdesc_transmitIr = 0x7f070594;

        public static final int permdesc_uninstall_shortcut = 0x7f070595;

        public static final int permdesc_updateAppOpsStats = 0x7f070596;

        public static final int permdesc_updateBatteryStats = 0x7f070597;

        public static final int permdesc_updateLock = 0x7f070598;

        public static final int permdesc_useCredentials = 0x7f070599;

        public static final int permdesc_use_sip = 0x7f07059a;

        public static final int permdesc_vibrate = 0x7f07059b;

        public static final int permdesc_wakeLock = 0x7f07059c;

        public static final int permdesc_writeApnSettings = 0x7f07059d;

        public static final int permdesc_writeCalendar = 0x7f07059e;

        public static final int permdesc_writeCallLog = 0x7f07059f;

        public static final int permdesc_writeContacts = 0x7f0705a0;

        public static final int permdesc_writeDictionary = 0x7f0705a1;

        public static final int permdesc_writeGeolocationPermissions = 0x7f0705a2;

        public static final int permdesc_writeGservices = 0x7f0705a3;

        public static final int permdesc_writeHistoryBookmarks = 0x7f0705a4;

        public static final int permdesc_writeProfile = 0x7f0705a5;

        public static final int permdesc_writeSecureSettings = 0x7f0705a6;

        public static final int permdesc_writeSettings = 0x7f0705a7;

        public static final int permdesc_writeSms = 0x7f0705a8;

        public static final int permdesc_writeSocialStream = 0x7f0705a9;

        public static final int permdesc_writeSyncSettings = 0x7f0705aa;

        public static final int permdescr_notification = 0x7f0705ab;

        public static final int permdescr_send = 0x7f0705ac;

        public static final int permgroupdesc_accessibilityFeatures = 0x7f0705ad;

        public static final int permgroupdesc_accounts = 0x7f0705ae;

        public static final int permgroupdesc_affectsBattery = 0x7f0705af;

        public static final int permgroupdesc_appInfo = 0x7f0705b0;

        public static final int permgroupdesc_audioSettings = 0x7f0705b1;

        public static final int permgroupdesc_bluetoothNetwork = 0x7f0705b2;

        public static final int permgroupdesc_bookmarks = 0x7f0705b3;

        public static final int permgroupdesc_calendar = 0x7f0705b4;

        public static final int permgroupdesc_camera = 0x7f0705b5;

        public static final int permgroupdesc_costMoney = 0x7f0705b6;

        public static final int permgroupdesc_developmentTools = 0x7f0705b7;

        public static final int permgroupdesc_deviceAlarms = 0x7f0705b8;

        public static final int permgroupdesc_dictionary = 0x7f0705b9;

        public static final int permgroupdesc_display = 0x7f0705ba;

        public static final int permgroupdesc_hardwareControls = 0x7f0705bb;

        public static final int permgroupdesc_location = 0x7f0705bc;

        public static final int permgroupdesc_messages = 0x7f0705bd;

        public static final int permgroupdesc_microphone = 0x7f0705be;

        public static final int permgroupdesc_network = 0x7f0705bf;

        public static final int permgroupdesc_personalInfo = 0x7f0705c0;

        public static final int permgroupdesc_phoneCalls = 0x7f0705c1;

        public static final int permgroupdesc_screenlock = 0x7f0705c2;

        public static final int permgroupdesc_socialInfo = 0x7f0705c3;

        public static final int permgroupdesc_statusBar = 0x7f0705c4;

        public static final int permgroupdesc_storage = 0x7f0705c5;

        public static final int permgroupdesc_syncSettings = 0x7f0705c6;

        public static final int permgroupdesc_systemClock = 0x7f0705c7;

        public static final int permgroupdesc_systemTools = 0x7f0705c8;

        public static final int permgroupdesc_voicemail = 0x7f0705c9;

        public static final int permgroupdesc_wallpaper = 0x7f0705ca;

        public static final int permgroupdesc_writeDictionary = 0x7f0705cb;

        public static final int permgrouplab_accessibilityFeatures = 0x7f0705cc;

        public static final int permgrouplab_accounts = 0x7f0705cd;

        public static final int permgrouplab_affectsBattery = 0x7f0705ce;

        public static final int permgrouplab_appInfo = 0x7f0705cf;

        public static final int permgrouplab_audioSettings = 0x7f0705d0;

        public static final int permgrouplab_bluetoothNetwork = 0x7f0705d1;

        public static final int permgrouplab_bookmarks = 0x7f0705d2;

        public static final int permgrouplab_calendar = 0x7f0705d3;

        public static final int permgrouplab_camera = 0x7f0705d4;

        public static final int permgrouplab_costMoney = 0x7f0705d5;

        public static final int permgrouplab_developmentTools = 0x7f0705d6;

        public static final int permgrouplab_deviceAlarms = 0x7f0705d7;

        public static final int permgrouplab_dictionary = 0x7f0705d8;

        public static final int permgrouplab_display = 0x7f0705d9;

        public static final int permgrouplab_hardwareControls = 0x7f0705da;

        public static final int permgrouplab_location = 0x7f0705db;

        public static final int permgrouplab_messages = 0x7f0705dc;

        public static final int permgrouplab_microphone = 0x7f0705dd;

        public static final int permgrouplab_network = 0x7f0705de;

        public static final int permgrouplab_personalInfo = 0x7f0705df;

        public static final int permgrouplab_phoneCalls = 0x7f0705e0;

        public static final int permgrouplab_screenlock = 0x7f0705e1;

        public static final int permgrouplab_socialInfo = 0x7f0705e2;

        public static final int permgrouplab_statusBar = 0x7f0705e3;

        public static final int permgrouplab_storage = 0x7f0705e4;

        public static final int permgrouplab_syncSettings = 0x7f0705e5;

        public static final int permgrouplab_systemClock = 0x7f0705e6;

        public static final int permgrouplab_systemTools = 0x7f0705e7;

        public static final int permgrouplab_voicemail = 0x7f0705e8;

        public static final int permgrouplab_wallpaper = 0x7f0705e9;

        public static final int permgrouplab_writeDictionary = 0x7f0705ea;

        public static final int permission_request_notification_title = 0x7f0705eb;

        public static final int permission_request_notification_with_subtitle = 0x7f0705ec;

        public static final int permlab_accessCoarseLocation = 0x7f0705ed;

        public static final int permlab_accessContentProvidersExternally = 0x7f0705ee;

        public static final int permlab_accessFineLocation = 0x7f0705ef;

        public static final int permlab_accessLocationExtraCommands = 0x7f0705f0;

        public static final int permlab_accessMockLocation = 0x7f0705f1;

        public static final int permlab_accessMtp = 0x7f0705f2;

        public static final int permlab_accessNetworkConditions = 0x7f0705f3;

        public static final int permlab_accessNetworkState = 0x7f0705f4;

        public static final int permlab_accessNotifications = 0x7f0705f5;

        public static final int permlab_accessSurfaceFlinger = 0x7f0705f6;

        public static final int permlab_accessWifiState = 0x7f0705f7;

        public static final int permlab_accessWimaxState = 0x7f0705f8;

        public static final int permlab_access_keyguard_secure_storage = 0x7f0705f9;

        public static final int permlab_accountManagerService = 0x7f0705fa;

        public static final int permlab_addVoicemail = 0x7f0705fb;

        public static final int permlab_anyCodecForPlayback = 0x7f0705fc;

        public static final int permlab_asec_access = 0x7f0705fd;

        public static final int permlab_asec_create = 0x7f0705fe;

        public static final int permlab_asec_destroy = 0x7f0705ff;

        public static final int permlab_asec_mount_unmount = 0x7f070600;

        public static final int permlab_asec_rename = 0x7f070601;

        public static final int permlab_authenticateAccounts = 0x7f070602;

        public static final int permlab_backup = 0x7f070603;

        public static final int permlab_batteryStats = 0x7f070604;

        public static final int permlab_bindAccessibilityService = 0x7f070605;

        public static final int permlab_bindDeviceAdmin = 0x7f070606;

        public static final int permlab_bindGadget = 0x7f070607;

        public static final int permlab_bindInputMethod = 0x7f070608;

        public static final int permlab_bindNfcService = 0x7f070609;

        public static final int permlab_bindNotificationListenerService = 0x7f07060a;

        public static final int permlab_bindPackageVerifier = 0x7f07060b;

        public static final int permlab_bindPrintService = 0x7f07060c;

        public static final int permlab_bindPrintSpoolerService = 0x7f07060d;

        public static final int permlab_bindRemoteDisplay = 0x7f07060e;

        public static final int permlab_bindRemoteViews = 0x7f07060f;

        public static final int permlab_bindTextService = 0x7f070610;

        public static final int permlab_bindVpnService = 0x7f070611;

        public static final int permlab_bindWallpaper = 0x7f070612;

        public static final int permlab_bind_call_service = 0x7f070613;

        public static final int permlab_bluetooth = 0x7f070614;

        public static final int permlab_bluetoothAdmin = 0x7f070615;

        public static final int permlab_bluetoothPriv = 0x7f070616;

        public static final int permlab_brick = 0x7f070617;

        public static final int permlab_broadcastPackageRemoved = 0x7f070618;

        public static final int permlab_broadcastSmsReceived = 0x7f070619;

        public static final int permlab_broadcastSticky = 0x7f07061a;

        public static final int permlab_broadcastWapPush = 0x7f07061b;

        public static final int permlab_cache_filesystem = 0x7f07061c;

        public static final int permlab_callPhone = 0x7f07061d;

        public static final int permlab_callPrivileged = 0x7f07061e;

        public static final int permlab_camera = 0x7f07061f;

        public static final int permlab_cameraDisableTransmitLed = 0x7f070620;

        public static final int permlab_captureAudioHotword = 0x7f070621;

        public static final int permlab_captureAudioOutput = 0x7f070622;

        public static final int permlab_captureSecureVideoOutput = 0x7f070623;

        public static final int permlab_captureVideoOutput = 0x7f070624;

        public static final int permlab_changeBackgroundDataSetting = 0x7f070625;

        public static final int permlab_changeComponentState = 0x7f070626;

        public static final int permlab_changeConfiguration = 0x7f070627;

        public static final int permlab_changeNetworkState = 0x7f070628;

        public static final int permlab_changeTetherState = 0x7f070629;

        public static final int permlab_changeWifiMulticastState = 0x7f07062a;

        public static final int permlab_changeWifiState = 0x7f07062b;

        public static final int permlab_changeWimaxState = 0x7f07062c;

        public static final int permlab_checkinProperties = 0x7f07062d;

        public static final int permlab_clearAppCache = 0x7f07062e;

        public static final int permlab_clearAppUserData = 0x7f07062f;

        public static final int permlab_configureWifiDisplay = 0x7f070630;

        public static final int permlab_confirm_full_backup = 0x7f070631;

        public static final int permlab_controlWifiDisplay = 0x7f070632;

        public static final int permlab_control_keyguard = 0x7f070633;

        public static final int permlab_copyProtectedData = 0x7f070634;

        public static final int permlab_createNetworkSockets = 0x7f070635;

        public static final int permlab_deleteCacheFiles = 0x7f070636;

        public static final int permlab_deletePackages = 0x7f070637;

        public static final int permlab_devicePower = 0x7f070638;

        public static final int permlab_diagnostic = 0x7f070639;

        public static final int permlab_disableKeyguard = 0x7f07063a;

        public static final int permlab_dump = 0x7f07063b;

        public static final int permlab_enableCarMode = 0x7f07063c;

        public static final int permlab_expandStatusBar = 0x7f07063d;

        public static final int permlab_factoryTest = 0x7f07063e;

        public static final int permlab_filter_events = 0x7f07063f;

        public static final int permlab_flashlight = 0x7f070640;

        public static final int permlab_forceBack = 0x7f070641;

        public static final int permlab_forceStopPackages = 0x7f070642;

        public static final int permlab_freezeScreen = 0x7f070643;

        public static final int permlab_getAccounts = 0x7f070644;

        public static final int permlab_getAppOpsStats = 0x7f070645;

        public static final int permlab_getDetailedTasks = 0x7f070646;

        public static final int permlab_getPackageSize = 0x7f070647;

        public static final int permlab_getTasks = 0x7f070648;

        public static final int permlab_getTopActivityInfo = 0x7f070649;

        public static final int permlab_grantRevokePermissions = 0x7f07064a;

        public static final int permlab_hardware_test = 0x7f07064b;

        public static final int permlab_injectEvents = 0x7f07064c;

        public static final int permlab_installLocationProvider = 0x7f07064d;

        public static final int permlab_installPackages = 0x7f07064e;

        public static final int permlab_install_shortcut = 0x7f07064f;

        public static final int permlab_interactAcrossUsers = 0x7f070650;

        public static final int permlab_interactAcrossUsersFull = 0x7f070651;

        public static final int permlab_internalSystemWindow = 0x7f070652;

        public static final int permlab_invokeCarrierSetup = 0x7f070653;

        public static final int permlab_killBackgroundProcesses = 0x7f070654;

        public static final int permlab_locationUpdates = 0x7f070655;

        public static final int permlab_magnify_display = 0x7f070656;

        public static final int permlab_manageAccounts = 0x7f070657;

        public static final int permlab_manageActivityStacks = 0x7f070658;

        public static final int permlab_manageAppTokens = 0x7f070659;

        public static final int permlab_manageCaCertificates = 0x7f07065a;

        public static final int permlab_manageDeviceAdmins = 0x7f07065b;

        public static final int permlab_manageDocs = 0x7f07065c;

        public static final int permlab_manageNetworkPolicy = 0x7f07065d;

        public static final int permlab_manageUsb = 0x7f07065e;

        public static final int permlab_manageUsers = 0x7f07065f;

        public static final int permlab_markNetworkSocket = 0x7f070660;

        public static final int permlab_masterClear = 0x7f070661;

        public static final int permlab_mediaContentControl = 0x7f070662;

        public static final int permlab_mediaStorageWrite = 0x7f070663;

        public static final int permlab_modifyAudioSettings = 0x7f070664;

        public static final int permlab_modifyNetworkAccounting = 0x7f070665;

        public static final int permlab_modifyPhoneState = 0x7f070666;

        public static final int permlab_mount_format_filesystems = 0x7f070667;

        public static final int permlab_mount_unmount_filesystems = 0x7f070668;

        public static final int permlab_movePackage = 0x7f070669;

        public static final int permlab_nfc = 0x7f07066a;

        public static final int permlab_packageVerificationAgent = 0x7f07066b;

        public static final int permlab_performCdmaProvisioning = 0x7f07066c;

        public static final int permlab_persistentActivity = 0x7f07066d;

        public static final int permlab_pkgUsageStats = 0x7f07066e;

        public static final int permlab_processOutgoingCalls = 0x7f07066f;

        public static final int permlab_readCalendar = 0x7f070670;

        public static final int permlab_readCallLog = 0x7f070671;

        public static final int permlab_readCellBroadcasts = 0x7f070672;

        public static final int permlab_readContacts = 0x7f070673;

        public static final int permlab_readDictionary = 0x7f070674;

        public static final int permlab_readFrameBuffer = 0x7f070675;

        public static final int permlab_readHistoryBookmarks = 0x7f070676;

        public static final int permlab_readInputState = 0x7f070677;

        public static final int permlab_readLogs = 0x7f070678;

        public static final int permlab_readNetworkUsageHistory = 0x7f070679;

        public static final int permlab_readPhoneState = 0x7f07067a;

        public static final int permlab_readProfile = 0x7f07067b;

        public static final int permlab_readSms = 0x7f07067c;

        public static final int permlab_readSocialStream = 0x7f07067d;

        public static final int permlab_readSyncSettings = 0x7f07067e;

        public static final int permlab_readSyncStats = 0x7f07067f;

        public static final int permlab_reboot = 0x7f070680;

        public static final int permlab_receiveBootCompleted = 0x7f070681;

        public static final int permlab_receiveEmergencyBroadcast = 0x7f070682;

        public static final int permlab_receiveMms = 0x7f070683;

        public static final int permlab_receiveSms = 0x7f070684;

        public static final int permlab_receiveWapPush = 0x7f070685;

        public static final int permlab_recordAudio = 0x7f070686;

        public static final int permlab_removeTasks = 0x7f070687;

        public static final int permlab_reorderTasks = 0x7f070688;

        public static final int permlab_retrieve_window_content = 0x7f070689;

        public static final int permlab_retrieve_window_info = 0x7f07068a;

        public static final int permlab_route_media_output = 0x7f07068b;

        public static final int permlab_runSetActivityWatcher = 0x7f07068c;

        public static final int permlab_sdcardAccessAll = 0x7f07068d;

        public static final int permlab_sdcardRead = 0x7f07068e;

        public static final int permlab_sdcardWrite = 0x7f07068f;

        public static final int permlab_sendRespondViaMessageRequest = 0x7f070690;

        public static final int permlab_sendSms = 0x7f070691;

        public static final int permlab_serialPort = 0x7f070692;

        public static final int permlab_setAlarm = 0x7f070693;

        public static final int permlab_setAlwaysFinish = 0x7f070694;

        public static final int permlab_setAnimationScale = 0x7f070695;

        public static final int permlab_setDebugApp = 0x7f070696;

        public static final int permlab_setKeyboardLayout = 0x7f070697;

        public static final int permlab_setOrientation = 0x7f070698;

        public static final int permlab_setPointerSpeed = 0x7f070699;

        public static final int permlab_setPreferredApplications = 0x7f07069a;

        public static final int permlab_setProcessLimit = 0x7f07069b;

        public static final int permlab_setScreenCompatibility = 0x7f07069c;

        public static final int permlab_setTime = 0x7f07069d;

        public static final int permlab_setTimeZone = 0x7f07069e;

        public static final int permlab_setWallpaper = 0x7f07069f;

        public static final int permlab_setWallpaperHints = 0x7f0706a0;

        public static final int permlab_shutdown = 0x7f0706a1;

        public static final int permlab_signalPersistentProcesses = 0x7f0706a2;

        public static final int permlab_startAnyActivity = 0x7f0706a3;

        public static final int permlab_statusBar = 0x7f0706a4;

        public static final int permlab_statusBarService = 0x7f0706a5;

        public static final int permlab_stopAppSwitches = 0x7f0706a6;

        public static final int permlab_subscribedFeedsRead = 0x7f0706a7;
        public static final int verifyAppsSecureDescrHMTMsg=0x7f070991;
        public static final int verifyAppsSecureDescrMsg=0x7f070992;
        public static final int verifyAppsTitleTxt=0x7f070993;
        public static final int verifyAppsUpdateApp=0x7f070994;
        public static final int verifyAppsVerificationSent=0x7f070995;
        public static final int verifyAppsVerifyBtnTxt=0x7f070996;
        public static final int verifyAppsViewNextBtnTxt=0x7f070997;
        public static final int view=0x7f070998;
        public static final int viewAppsActName=0x7f070999;
        public static final int viewAppsAntispamAppsDescrTxt=0x7f07099a;
        public static final int viewAppsAntispamAppsTitleTxt=0x7f07099b;
        public static final int viewAppsBackupDescrTxt=0x7f07099c;
        public static final int viewAppsBackupTitleTxt=0x7f07099d;
        public static final int viewAppsCategoryTitleTxt=0x7f07099e;
        public static final int viewAppsFullDescrTxt=0x7f07099f;
        public static final int viewAppsFullTitleTxt=0x7f0709a0;
        public static final int viewAppsNotSupportedDescrTxt=0x7f0709a1;
        public static final int viewAppsNotSupportedTitleTxt=0x7f0709a2;
        public static final int viewAppsOtherDescrTxt=0x7f0709a3;
        public static final int viewAppsOtherTitleTxt=0x7f0709a4;
        public static final int viewAppsPluginDescrTxt=0x7f0709a5;
        public static final int viewAppsPluginTitleTxt=0x7f0709a6;
        public static final int viewAppsPremiumTitleTxt=0x7f0709a7;
        public static final int viewAppsResponderDescrTxt=0x7f0709a8;
        public static final int viewAppsResponderTitleTxt=0x7f0709a9;
        public static final int viewAppsScanBtnCompleteTxt=0x7f0709aa;
        public static final int viewAppsScanBtnProgressTxt=0x7f0709ab;
        public static final int viewAppsScanBtnTxt=0x7f0709ac;
        public static final int viewAppsScanDescrCompleteTxt=0x7f0709ad;
        public static final int viewAppsScanDescrProgressTxt=0x7f0709ae;
        public static final int viewAppsScanDescrTxt=0x7f0709af;
        public static final int viewAppsScanProgressDescrTxt=0x7f0709b0;
        public static final int viewAppsScanProgressDescrTxt2=0x7f0709b1;
        public static final int viewAppsScanProgressDescrTxt3=0x7f0709b2;
        public static final int viewAppsScanTitleCompleteTxt=0x7f0709b3;
        public static final int viewAppsScanTitleProgressTxt=0x7f0709b4;
        public static final int viewAppsScanTitleTxt=0x7f0709b5;
        public static final int viewAppsViewSafeAppsBtnTxt=0x7f0709b6;
        public static final int viewAppsViewSafeAppsDescrTxt=0x7f0709b7;
        public static final int viewAppsViewSafeAppsDescrTxt2=0x7f0709b8;
        public static final int viewAppsViewSafeAppsTitleTxt=0x7f0709b9;
        public static final int viewAppsViewUnknownAppsBtnTxt=0x7f0709ba;
        public static final int viewAppsViewUnknownAppsDescrTxt=0x7f0709bb;
        public static final int viewAppsViewUnknownAppsDescrTxt2=0x7f0709bc;
        public static final int viewAppsViewUnknownAppsTitleTxt=0x7f0709bd;
        public static final int viewAppsViewUnsafeAppsBtnTxt=0x7f0709be;
        public static final int viewAppsViewUnsafeAppsDescrTxt=0x7f0709bf;
        public static final int viewAppsViewUnsafeAppsDescrTxt2=0x7f0709c0;
        public static final int viewAppsViewUnsafeAppsTitleTxt=0x7f0709c1;
        public static final int viewBugAppsDescrTxt=0x7f0709c2;
        public static final int viewBugAppsTitleTxt=0x7f0709c3;
        public static final int view_delivery_report=0x7f0709c4;
        public static final int view_message_details=0x7f0709c5;
        public static final int view_more_conversations=0x7f0709c6;
        public static final int view_slideshow=0x7f0709c7;
        public static final int volume_alarm=0x7f0709c8;
        public static final int volume_bluetooth_call=0x7f0709c9;
        public static final int volume_call=0x7f0709ca;
        public static final int volume_icon_description_bluetooth=0x7f0709cb;
        public static final int volume_icon_description_incall=0x7f0709cc;
        public static final int volume_icon_description_media=0x7f0709cd;
        public static final int volume_icon_description_notification=0x7f0709ce;
        public static final int volume_icon_description_ringer=0x7f0709cf;
        public static final int volume_music=0x7f0709d0;
        public static final int volume_music_hint_playing_through_bluetooth=0x7f0709d1;
        public static final int volume_music_hint_silent_ringtone_selected=0x7f0709d2;
        public static final int volume_notification=0x7f0709d3;
        public static final int volume_ringtone=0x7f0709d4;
        public static final int volume_unknown=0x7f0709d5;
        public static final int vpn_lockdown_config=0x7f0709d6;
        public static final int vpn_lockdown_connected=0x7f0709d7;
        public static final int vpn_lockdown_connecting=0x7f0709d8;
        public static final int vpn_lockdown_error=0x7f0709d9;
        public static final int vpn_text=0x7f0709da;
        public static final int vpn_text_long=0x7f0709db;
        public static final int vpn_title=0x7f0709dc;
        public static final int vpn_title_long=0x7f0709dd;
        public static final int wait=0x7f0709de;
        public static final int wallpaper_binding_label=0x7f0709df;
        public static final int web_user_agent=0x7f0709e0;
        public static final int web_user_agent_target_content=0x7f0709e1;
        public static final int webpage_unresponsive=0x7f0709e2;
        public static final int websearch=0x7f0709e3;
        public static final int week=0x7f0709e4;
        public static final int weeks=0x7f0709e5;
        public static final int welcomeCommentsLblTxt=0x7f0709e6;
        public static final int welcomeIconHelp=0x7f0709e7;
        public static final int welcomeNextBtnTxt=0x7f0709e8;
        public static final int welcomeTermsLinkLbl2Txt=0x7f0709e9;
        public static final int welcomeTermsLinkLbl3Txt=0x7f0709ea;
        public static final int welcomeTermsLinkLblTxt=0x7f0709eb;
        public static final int welcome_activity=0x7f0709ec;
        public static final int whichApplication=0x7f0709ed;
        public static final int whichHomeApplication=0x7f0709ee;
        public static final int widget_default_class_name=0x7f0709ef;
        public static final int widget_default_package_name=0x7f0709f0;
        public static final int wifi_available_sign_in=0x7f0709f1;
        public static final int wifi_display_notification_connected_message=0x7f0709f2;
        public static final int wifi_display_notification_connected_title=0x7f0709f3;
        public static final int wifi_display_notification_connecting_message=0x7f0709f4;
        public static final int wifi_display_notification_connecting_title=0x7f0709f5;
        public static final int wifi_display_notification_disconnect=0x7f0709f6;
        public static final int wifi_p2p_dialog_title=0x7f0709f7;
        public static final int wifi_p2p_enabled_notification_message=0x7f0709f8;
        public static final int wifi_p2p_enabled_notification_title=0x7f0709f9;
        public static final int wifi_p2p_enter_pin_message=0x7f0709fa;
        public static final int wifi_p2p_failed_message=0x7f0709fb;
        public static final int wifi_p2p_frequency_conflict_message=0x7f0709fc;
        public static final int wifi_p2p_from_message=0x7f0709fd;
        public static final int wifi_p2p_invitation_sent_title=0x7f0709fe;
        public static final int wifi_p2p_invitation_to_connect_title=0x7f0709ff;
        public static final int wifi_p2p_show_pin_message=0x7f070a00;
        public static final int wifi_p2p_to_message=0x7f070a01;
        public static final int wifi_p2p_turnon_message=0x7f070a02;
        public static final int wifi_tether_configure_ssid_default=0x7f070a03;
        public static final int wifi_watchdog_network_disabled=0x7f070a04;
        public static final int wifi_watchdog_network_disabled_detailed=0x7f070a05;
        public static final int wireless_display_route_description=0x7f070a06;
        public static final int write_fail_reason_cancelled=0x7f070a07;
        public static final int write_fail_reason_cannot_write=0x7f070a08;
        public static final int year=0x7f070a09;
        public static final int years=0x7f070a0a;
        public static final int yes=0x7f070a0b;
	    public static final int sysDone = 0x7f073002;
	    public static final int realTimeScanProgressNotifyEmailMessage = 0x7f073003;
	    public static final int realTimeScanProgressNotifyEmailSubject = 0x7f073004;
	    public static final int realTimeScanProgressNotifyMsg = 0x7f073005;
	    public static final int realTimeScanProgressNotifyTitle = 0x7f073006;
	    public static final int realTimeScanProgressNotifyStatusMessage = 0x7f073007;
	    public static final int realTimeScanProgressNotifyStatusTicker = 0x7f073008;
	    public static final int realTimeScanProgressNotifyStatusTitle = 0x7f073009;
	    public static final int realTimeScanClearNotifyEmailMessage = 0x7f07300a;
	    public static final int realTimeScanClearNotifyEmailSubject = 0x7f07300b;
	    public static final int realTimeScanClearNotifyMsg = 0x7f07300c;
	    public static final int realTimeScanClearNotifyTitle = 0x7f07300d;
	    public static final int realTimeScanClearNotifyStatusMessage = 0x7f07300e;
	    public static final int realTimeScanClearNotifyStatusTicker = 0x7f07300f;
	    public static final int realTimeScanClearNotifyStatusTitle = 0x7f073010;
	    public static final int realTimeScanAlertNotifyEmailMessage = 0x7f073011;
	    public static final int realTimeScanAlertNotifyEmailSubject = 0x7f073012;
	    public static final int realTimeScanAlertNotifyMsg = 0x7f073013;
	    public static final int realTimeScanAlertNotifyTitle = 0x7f073014;
	    public static final int realTimeScanAlertNotifyStatusMessage = 0x7f073015;
	    public static final int realTimeScanAlertNotifyStatusTicker = 0x7f073016;
	    public static final int realTimeScanAlertNotifyStatusTitle = 0x7f073017;
	    public static final int uninstallScanProgressNotifyEmailMessage = 0x7f073018;
	    public static final int uninstallScanProgressNotifyEmailSubject = 0x7f073019;
	    public static final int uninstallScanProgressNotifyMsg = 0x7f07301a;
	    public static final int uninstallScanProgressNotifyTitle = 0x7f07301b;
	    public static final int uninstallScanProgressNotifyStatusMessage = 0x7f07301c;
	    public static final int uninstallScanProgressNotifyStatusTicker = 0x7f07301d;
	    public static final int uninstallScanProgressNotifyStatusTitle = 0x7f07301e;
	    public static final int uninstallScanNoCompatibleSmsAppsNotifyEmailMessage = 0x7f07301f;
	    public static final int uninstallScanNoCompatibleSmsAppsNotifyEmailSubject = 0x7f073020;
	    public static final int uninstallScanNoCompatibleSmsAppsNotifyMsg = 0x7f073021;
	    public static final int uninstallScanNoCompatibleSmsAppsNotifyTitle = 0x7f073022;
	    public static final int uninstallScanNoCompatibleSmsAppsNotifyStatusMessage = 0x7f073023;
	    public static final int uninstallScanNoCompatibleSmsAppsNotifyStatusTicker = 0x7f073024;
	    public static final int uninstallScanNoCompatibleSmsAppsNotifyStatusTitle = 0x7f073025;
	    public static final int uninstallScanClearNotifyEmailMessage = 0x7f073026;
	    public static final int uninstallScanClearNotifyEmailSubject = 0x7f073027;
	    public static final int uninstallScanClearNotifyMsg = 0x7f073028;
	    public static final int uninstallScanClearNotifyTitle = 0x7f073029;
	    public static final int uninstallScanClearNotifyStatusMessage = 0x7f07302a;
	    public static final int uninstallScanClearNotifyStatusTicker = 0x7f07302b;
	    public static final int uninstallScanClearNotifyStatusTitle = 0x7f07302c;
	    public static final int uninstallScanAlertNotifyEmailMessage = 0x7f07302d;
	    public static final int uninstallScanAlertNotifyEmailSubject = 0x7f07302e;
	    public static final int uninstallScanAlertNotifyMsg = 0x7f07302f;
	    public static final int uninstallScanAlertNotifyTitle = 0x7f073030;
	    public static final int uninstallScanAlertNotifyStatusMessage = 0x7f073031;
	    public static final int uninstallScanAlertNotifyStatusTicker = 0x7f073032;
	    public static final int uninstallScanAlertNotifyStatusTitle = 0x7f073033;
	    public static final int spywareReclassifyNotifyEmailMessage = 0x7f073034;
	    public static final int spywareReclassifyNotifyEmailSubject = 0x7f073035;
	    public static final int spywareReclassifyNotifyMsg = 0x7f073036;
	    public static final int spywareReclassifyNotifyTitle = 0x7f073037;
	    public static final int spywareReclassifyNotifyStatusMessage = 0x7f073038;
	    public static final int spywareReclassifyNotifyStatusTicker = 0x7f073039;
	    public static final int spywareReclassifyNotifyStatusTitle = 0x7f07303a;
	    public static final int serverErrorNotifyEmailMessage = 0x7f07303b;
	    public static final int serverErrorNotifyEmailSubject = 0x7f07303c;
	    public static final int serverErrorNotifyMsg = 0x7f07303d;
	    public static final int serverErrorNotifyTitle = 0x7f07303e;
	    public static final int serverErrorNotifyStatusMessage = 0x7f07303f;
	    public static final int serverErrorNotifyStatusTicker = 0x7f073040;
	    public static final int serverErrorNotifyStatusTitle = 0x7f073041;
	    public static final int networkErrorNotifyEmailMessage = 0x7f073042;
	    public static final int networkErrorNotifyEmailSubject = 0x7f073043;
	    public static final int networkErrorNotifyMsg = 0x7f073044;
	    public static final int networkErrorNotifyTitle = 0x7f073045;
	    public static final int networkErrorNotifyStatusMessage = 0x7f073046;
	    public static final int networkErrorNotifyStatusTicker = 0x7f073047;
	    public static final int networkErrorNotifyStatusTitle = 0x7f073048;
	    public static final int passwordChangeNotifyEmailMessage = 0x7f073049;
	    public static final int passwordChangeNotifyEmailSubject = 0x7f07304a;
	    public static final int passwordChangeNotifyMsg = 0x7f07304b;
	    public static final int passwordChangeNotifyTitle = 0x7f07304c;
	    public static final int passwordChangeNotifyStatusMessage = 0x7f07304d;
	    public static final int passwordChangeNotifyStatusTicker = 0x7f07304e;
	    public static final int passwordChangeNotifyStatusTitle = 0x7f07304f;
	    public static final int riskListUpdateNotifyEmailMessage = 0x7f073050;
	    public static final int riskListUpdateNotifyEmailSubject = 0x7f073051;
	    public static final int riskListUpdateNotifyMsg = 0x7f073052;
	    public static final int riskListUpdateNotifyTitle = 0x7f073053;
	    public static final int riskListUpdateNotifyStatusMessage = 0x7f073054;
	    public static final int riskListUpdateNotifyStatusTicker = 0x7f073055;
	    public static final int riskListUpdateNotifyStatusTitle = 0x7f073056;
	    public static final int scanListItemMovedToSafeListTxt = 0x7f075000;
	    public static final int scanListItemMovedToUnsafeListTxt = 0x7f075001;
	    public static final int scanListItemMovedToWatchlistTxt = 0x7f075002;
	    public static final int scanListItemSysAppDescr = 0x7f075003;
	    public static final int scanListItemUninstalledTxt = 0x7f075004;
	    public static final int scanListItemUserListDescr = 0x7f075005;
	    public static final int verifyAppsDescrTxt = 0x7f075006;
	    public static final int verifyAppsAppUpdateBtnTxt = 0x7f075007;
	}
    public static final class raw {
        public static final int gtm_analytics=0x7f060000;
    }
    public static final class plurals {
        public static final int abbrev_in_num_days=0x7f100000;
        public static final int abbrev_in_num_hours=0x7f100001;
        public static final int abbrev_in_num_minutes=0x7f100002;
        public static final int abbrev_in_num_seconds=0x7f100003;
        public static final int abbrev_num_days_ago=0x7f100004;
        public static final int abbrev_num_hours_ago=0x7f100005;
        public static final int abbrev_num_minutes_ago=0x7f100006;
        public static final int abbrev_num_seconds_ago=0x7f100007;
        public static final int confirm_delete_conversation=0x7f100008;
        public static final int duration_hours=0x7f100009;
        public static final int duration_minutes=0x7f10000a;
        public static final int duration_seconds=0x7f10000b;
        public static final int in_num_days=0x7f10000c;
        public static final int in_num_hours=0x7f10000d;
        public static final int in_num_minutes=0x7f10000e;
        public static final int in_num_seconds=0x7f10000f;
        public static final int last_num_days=0x7f100010;
        public static final int matches_found=0x7f100011;
        public static final int message_count_notification_overflow=0x7f100012;
        public static final int num_days_ago=0x7f100013;
        public static final int num_hours_ago=0x7f100014;
        public static final int num_minutes_ago=0x7f100015;
        public static final int num_seconds_ago=0x7f100016;
        public static final int pinpuk_attempts=0x7f100017;
        public static final int recipient_count=0x7f100018;
        public static final int remaining_delay_time=0x7f100019;
        public static final int restr_pin_countdown=0x7f10001a;
        public static final int search_results_title=0x7f10001b;
        public static final int slide_duration=0x7f10001c;
        public static final int template_confirm_delete_conversation=0x7f10001d;
        public static final int wifi_available=0x7f10001e;
        public static final int wifi_available_detailed=0x7f10001f;
    }
    public static final class mipmap {
        public static final int ic_launcher_contacts=0x7f030000;
        public static final int ic_launcher_smsmms=0x7f030001;
    }
    public static final class menu {
        public static final int as_default_menu=0x7f110000;
        public static final int conversation_list_menu=0x7f110001;
        public static final int conversation_multi_select_menu=0x7f110002;
        public static final int main_menu=0x7f110003;
        public static final int recipient_list_menu=0x7f110004;
        public static final int template_list_menu=0x7f110005;
        public static final int template_list_multi_select_menu=0x7f110006;
    }
    public static final class layout {
        public static final int about_helpview=0x7f040000;
        public static final int about_privacy=0x7f040001;
        public static final int act_aboutus=0x7f040002;
        public static final int act_app_list=0x7f040003;
        public static final int act_home=0x7f040004;
        public static final int act_init_listener_setup=0x7f040005;
        public static final int act_initial_app_selector=0x7f040006;
        public static final int act_initial_app_selector_old=0x7f040007;
        public static final int act_initial_app_view=0x7f040008;
        public static final int act_initial_scan=0x7f040009;
        public static final int act_initial_scan_old=0x7f04000a;
        public static final int act_sdmm_welcome_screen=0x7f04000b;
        public static final int act_settings=0x7f04000c;
        public static final int act_settings_scan=0x7f04000d;
        public static final int act_settings_scan_old=0x7f04000e;
        public static final int act_setup_screen=0x7f04000f;
        public static final int act_verify_apps=0x7f040010;
        public static final int act_view_apps=0x7f040011;
        public static final int act_welcome_screen=0x7f040012;
        public static final int activity_main=0x7f040013;
        public static final int alert_dialog=0x7f040014;
        public static final int alert_dialog_progress=0x7f040015;
        public static final int alert_dialog_progress_holo=0x7f040016;
        public static final int app_selector=0x7f040017;
        public static final int as_scanlistitem=0x7f040018;
        public static final int audio_attachment_view=0x7f040019;
        public static final int banner_sms_promo=0x7f04001a;
        public static final int blank_actionbar=0x7f04001b;
        public static final int chips_alternate_item=0x7f04001c;
        public static final int chips_recipient_dropdown_item=0x7f04001d;
        public static final int compose_message_activity=0x7f04001e;
        public static final int confirm_rate_limit_activity=0x7f04001f;
        public static final int conversation_list_actionbar=0x7f040020;
        public static final int conversation_list_actionbar_old=0x7f040021;
        public static final int conversation_list_item=0x7f040022;
        public static final int conversation_list_multi_select_actionbar=0x7f040023;
        public static final int conversation_list_screen=0x7f040024;
        public static final int conversation_list_screen_copy=0x7f040025;
        public static final int copy_chip_dialog_layout=0x7f040026;
        public static final int custom_vibrate_dialog=0x7f040027;
        public static final int delete_thread_dialog_view=0x7f040028;
        public static final int delivery_report_activity=0x7f040029;
        public static final int delivery_report_header=0x7f04002a;
        public static final int delivery_report_list_item=0x7f04002b;
        public static final int dialog_quickmessage=0x7f04002c;
        public static final int edit_slide_activity=0x7f04002d;
        public static final int edit_slide_duration=0x7f04002e;
        public static final int editor_custom_action_bar=0x7f04002f;
        public static final int emoji_insert_view=0x7f040030;
        public static final int empty_ad_screen=0x7f040031;
        public static final int home_launcher_item=0x7f040032;
        public static final int icon_list_item=0x7f040033;
        public static final int image_attachment_view=0x7f040034;
        public static final int media_controller=0x7f040035;
        public static final int message_list_item_recv=0x7f040036;
        public static final int message_list_item_send=0x7f040037;
        public static final int mms_chips_recipient_dropdown_item=0x7f040038;
        public static final int mms_downloading_view=0x7f040039;
        public static final int mms_layout_view=0x7f04003a;
        public static final int more_item=0x7f04003b;
        public static final int multi_sim_sms_sender=0x7f04003c;
        public static final int number_picker_dialog=0x7f04003d;
        public static final int playing_audio_info=0x7f04003e;
        public static final int quickmessage_content_dark=0x7f04003f;
        public static final int quickmessage_content_light=0x7f040040;
        public static final int recipient_filter_item=0x7f040041;
        public static final int recipient_list_item=0x7f040042;
        public static final int recipients_editor=0x7f040043;
        public static final int sdmm_compatibleitem=0x7f040044;
        public static final int sdmm_progressbar=0x7f040045;
        public static final int sdmm_scanitem=0x7f040046;
        public static final int sdmm_scanitem_chk=0x7f040047;
        public static final int search_activity=0x7f040048;
        public static final int search_item=0x7f040049;
        public static final int select_dialog=0x7f04004a;
        public static final int select_dialog_item=0x7f04004b;
        public static final int select_dialog_multichoice=0x7f04004c;
        public static final int select_dialog_singlechoice=0x7f04004d;
        public static final int select_recipients_list_item=0x7f04004e;
        public static final int select_recipients_list_screen=0x7f04004f;
        public static final int sense_notification_layout=0x7f040050;
        public static final int sim_list=0x7f040051;
        public static final int slideshow=0x7f040052;
        public static final int slideshow_attachment_view=0x7f040053;
        public static final int slideshow_edit_item=0x7f040054;
        public static final int smiley_menu_item=0x7f040055;
        public static final int template_editor=0x7f040056;
        public static final int template_list_multi_select_actionbar=0x7f040057;
        public static final int templates_list=0x7f040058;
        public static final int video_attachment_view=0x7f040059;
        public static final int widget=0x7f04005a;
        public static final int widget_conversation=0x7f04005b;
        public static final int widget_loading=0x7f04005c;
    }
    public static final class integer {
        public static final int avatarMsgItemSize=0x7f090001;
        public static final int chips_max_lines=0x7f090002;
        public static final int config_MaxConcurrentDownloadsAllowed=0x7f090003;
        public static final int config_activityDefaultDur=0x7f090004;
        public static final int config_activityShortDur=0x7f090005;
        public static final int config_carDockKeepsScreenOn=0x7f090006;
        public static final int config_carDockRotation=0x7f090007;
        public static final int config_criticalBatteryWarningLevel=0x7f090008;
        public static final int config_cursorWindowSize=0x7f090009;
        public static final int config_datause_notification_type=0x7f09000a;
        public static final int config_datause_polling_period_sec=0x7f09000b;
        public static final int config_datause_threshold_bytes=0x7f09000c;
        public static final int config_datause_throttle_kbitsps=0x7f09000d;
        public static final int config_defaultNotificationLedOff=0x7f09000e;
        public static final int config_defaultNotificationLedOn=0x7f09000f;
        public static final int config_defaultUiModeType=0x7f090010;
        public static final int config_deskDockKeepsScreenOn=0x7f090011;
        public static final int config_deskDockRotation=0x7f090012;
        public static final int config_doubleTapOnHomeBehavior=0x7f090013;
        public static final int config_downloadDataDirLowSpaceThreshold=0x7f090014;
        public static final int config_downloadDataDirSize=0x7f090015;
        public static final int config_extraFreeKbytesAbsolute=0x7f090016;
        public static final int config_extraFreeKbytesAdjust=0x7f090017;
        public static final int config_immersive_mode_confirmation_panic=0x7f090018;
        public static final int config_lidKeyboardAccessibility=0x7f090019;
        public static final int config_lidNavigationAccessibility=0x7f09001a;
        public static final int config_lidOpenRotation=0x7f09001b;
        public static final int config_lightSensorWarmupTime=0x7f09001c;
        public static final int config_lockSoundVolumeDb=0x7f09001d;
        public static final int config_longAnimTime=0x7f09001e;
        public static final int config_longPressOnHomeBehavior=0x7f09001f;
        public static final int config_longPressOnPowerBehavior=0x7f090020;
        public static final int config_lowBatteryCloseWarningLevel=0x7f090021;
        public static final int config_lowBatteryWarningLevel=0x7f090022;
        public static final int config_lowMemoryKillerMinFreeKbytesAbsolute=0x7f090023;
        public static final int config_lowMemoryKillerMinFreeKbytesAdjust=0x7f090024;
        public static final int config_maxResolverActivityColumns=0x7f090025;
        public static final int config_max_pan_devices=0x7f090026;
        public static final int config_mediumAnimTime=0x7f090027;
        public static final int config_mobile_mtu=0x7f090028;
        public static final int config_multiuserMaximumUsers=0x7f090029;
        public static final int config_networkPolicyDefaultWarning=0x7f09002a;
        public static final int config_networkTransitionTimeout=0x7f09002b;
        public static final int config_notificationsBatteryFullARGB=0x7f09002c;
        public static final int config_notificationsBatteryLedOff=0x7f09002d;
        public static final int config_notificationsBatteryLedOn=0x7f09002e;
        public static final int config_notificationsBatteryLowARGB=0x7f09002f;
        public static final int config_notificationsBatteryMediumARGB=0x7f090030;
        public static final int config_ntpPollingInterval=0x7f090031;
        public static final int config_ntpPollingIntervalShorter=0x7f090032;
        public static final int config_ntpRetry=0x7f090033;
        public static final int config_ntpThreshold=0x7f090034;
        public static final int config_ntpTimeout=0x7f090035;
        public static final int config_radioScanningTimeout=0x7f090036;
        public static final int config_safe_media_volume_index=0x7f090037;
        public static final int config_screenBrightnessDim=0x7f090038;
        public static final int config_screenBrightnessSettingDefault=0x7f090039;
        public static final int config_screenBrightnessSettingMaximum=0x7f09003a;
        public static final int config_screenBrightnessSettingMinimum=0x7f09003b;
        public static final int config_shortAnimTime=0x7f09003c;
        public static final int config_shutdownBatteryTemperature=0x7f09003d;
        public static final int config_soundEffectVolumeDb=0x7f09003e;
        public static final int config_toastDefaultGravity=0x7f09003f;
        public static final int config_undockedHdmiRotation=0x7f090040;
        public static final int config_valid_wappush_index=0x7f090041;
        public static final int config_virtualKeyQuietTimeMillis=0x7f090042;
        public static final int config_volte_replacement_rat=0x7f090043;
        public static final int config_wifi_driver_stop_delay=0x7f090044;
        public static final int config_wifi_framework_scan_interval=0x7f090045;
        public static final int config_wifi_scan_interval_p2p_connected=0x7f090046;
        public static final int config_wifi_supplicant_scan_interval=0x7f090047;
        public static final int db_connection_pool_size=0x7f090048;
        public static final int db_journal_size_limit=0x7f090049;
        public static final int db_wal_autocheckpoint=0x7f09004a;
        public static final int google_play_services_version=0x7f09004b;
        public static final int qm_message_response_max_lines=0x7f090000;
        public static final int sdmmVersion=0x7f09004c;
        public static final int status_bar_notification_info_maxnum=0x7f09004d;
    }
    public static final class id {
        public static final int ActionComposeButton=0x7f0f013f;
        public static final int ActionMenuButton=0x7f0f013d;
        public static final int ActionSDMMButton=0x7f0f0141;
        public static final int ActionSeperator1=0x7f0f013e;
        public static final int ActionSeperator2=0x7f0f0140;
        public static final int BtnSubOne=0x7f0f0191;
        public static final int BtnSubThree=0x7f0f0193;
        public static final int BtnSubTwo=0x7f0f0192;
        public static final int CompatibleItemAppsSeparator=0x7f0f01a4;
        public static final int CompatibleItemBtn=0x7f0f01a9;
        public static final int CompatibleItemDescr=0x7f0f01a8;
        public static final int CompatibleItemIconImg=0x7f0f01a5;
        public static final int CompatibleItemLayout=0x7f0f01a6;
        public static final int CompatibleItemTitle=0x7f0f01a7;
        public static final int QuickMessageContentlayout=0x7f0f0198;
        public static final int QuickMessageMainlayout=0x7f0f0156;
        public static final int about=0x7f0f01f2;
        public static final int aboutPrivacy1Lbl=0x7f0f0010;
        public static final int aboutPrivacy2Lbl=0x7f0f0012;
        public static final int aboutPrivacy3Lbl=0x7f0f0013;
        public static final int aboutPrivacy4Lbl=0x7f0f0016;
        public static final int aboutPrivacy4TxtLbl=0x7f0f0018;
        public static final int aboutPrivacyAcceptBtn=0x7f0f001e;
        public static final int aboutPrivacyAcceptChk=0x7f0f001b;
        public static final int aboutPrivacyAppLbl=0x7f0f0011;

    public static final int video_attachment_view = 0x7f0f01de;

    public static final int video_attachment_view_stub = 0x7f0f012d;

    public static final int video_thumbnail = 0x7f0f01df;

    public static final int view_image_button = 0x7f0f0174;

    public static final int view_video_button = 0x7f0f01e0;

    public static final int welcomeBorder = 0x7f0f0093;

    public static final int welcomeBorderOrange = 0x7f0f00e7;

    public static final int welcomeCommentsLbl = 0x7f0f0097;

    public static final int welcomeCommentsLbl2 = 0x7f0f00e8;

    public static final int welcomeIcon = 0x7f0f00e6;

    public static final int welcomePrivacyAcceptBtn = 0x7f0f009b;

    public static final int welcomePrivacyAcceptChk = 0x7f0f0099;

    public static final int welcomePrivacyButtonsLayout = 0x7f0f009a;

    public static final int welcomePrivacyOptionsLayout = 0x7f0f0094;

    public static final int welcomeScreenLayout = 0x7f0f0095;

    public static final int welcomeTermsLinkLbl = 0x7f0f0098;

    public static final int welcomeTitleCommentsLbl = 0x7f0f0096;

    public static final int widget_compose = 0x7f0f01e7;

    public static final int widget_conversation = 0x7f0f01e9;

    public static final int widget_header = 0x7f0f01e3;

    public static final int widget_icon = 0x7f0f01e4;

    public static final int widget_label = 0x7f0f01e5;

    public static final int widget_loading = 0x7f0f01ec;

    public static final int widget_read_background = 0x7f0f01eb;

    public static final int widget_unread_background = 0x7f0f01ea;

    public static final int widget_unread_count = 0x7f0f01e6;

    public static final int viewBugAppsParentLayout = 0x7f0f00b9;

    public static final int viewBugAppsSeparator = 0x7f0f00ba;

    public static final int viewBugAppsLayout = 0x7f0f00bb;

    public static final int viewBugAppsFullBtnLayout = 0x7f0f00bc;

    public static final int viewBugAppsFullBtn = 0x7f0f00bd;

    public static final int viewBugAppsFullIcon = 0x7f0f00be;

    public static final int viewBugAppsFullLayout = 0x7f0f00bf;

    public static final int viewBugAppsTitle = 0x7f0f00c0;

    public static final int viewBugAppsDescr = 0x7f0f00c1;

    public static final int viewAppsAd = 0x7f0f00ad;

    public static final int viewAppsAdBuffer = 0x7f0f00ae;

    public static final int viewAppsLayoutMain = 0x7f0f00b1;

    public static final int viewAppsCategoryTitle = 0x7f0f00b0;

    public static final int viewAppsSeparator = 0x7f0f00af;

    public static final int viewAppsLayout = 0x7f0f00b2;

    public static final int viewAppsFullBtnLayout = 0x7f0f00b3;

    public static final int viewAppsFullBtn = 0x7f0f00b4;

    public static final int viewAppsFullIcon = 0x7f0f00b5;

    public static final int viewAppsFullLayout = 0x7f0f00b6;

    public static final int viewAppsFullTitle = 0x7f0f00b7;

    public static final int viewAppsFullDescr = 0x7f0f00b8;

    public static final int viewAppsPluginSeparator = 0x7f0f00ca;

    public static final int viewAppsPluginLayout = 0x7f0f00cb;

    public static final int viewAppsPluginBtnLayout = 0x7f0f00cc;

    public static final int viewAppsPluginBtn = 0x7f0f00cd;

    public static final int viewAppsPluginIcon = 0x7f0f00ce;

    public static final int viewAppsPluginTitle = 0x7f0f00cf;

    public static final int viewAppsPluginDescr = 0x7f0f00d0;

    public static final int viewAppsAntispamSeparator = 0x7f0f00c2;

    public static final int viewAppsAntispamLayout = 0x7f0f00c3;

    public static final int viewAppsAntispamBtnLayout = 0x7f0f00c4;

    public static final int viewAppsAntispamBtn = 0x7f0f00c5;

    public static final int viewAppsAntispamIcon = 0x7f0f00c6;

    public static final int viewAppsAntispamDescrLayout = 0x7f0f00c7;

    public static final int viewAppsAntispamAppsTitle = 0x7f0f00c8;

    public static final int viewAppsAntispamAppsDescr = 0x7f0f00c9;

    public static final int viewAppsResponderSeparator = 0x7f0f00d1;

    public static final int viewAppsResponderLayout = 0x7f0f00d2;

    public static final int viewAppsResponderBtnLayout = 0x7f0f00d3;

    public static final int viewAppsResponderBtn = 0x7f0f00d4;

    public static final int viewAppsResponderIcon = 0x7f0f00d5;

    public static final int viewAppsResponderTitle = 0x7f0f00d6;

    public static final int viewAppsResponderDescr = 0x7f0f00d7;

    public static final int viewAppsBackupSeparator = 0x7f0f00d8;

    public static final int viewAppsBackupLayout = 0x7f0f00d9;

    public static final int viewAppsBackupBtnLayout = 0x7f0f00da;

    public static final int viewAppsBackupBtn = 0x7f0f00db;

    public static final int viewAppsBackupIcon = 0x7f0f00dc;

    public static final int viewAppsBackupTitle = 0x7f0f00dd;

    public static final int viewAppsBackupDescr = 0x7f0f00de;

    public static final int viewAppsOtherSeparator = 0x7f0f00df;

    public static final int viewAppsOtherLayout = 0x7f0f00e0;

    public static final int viewAppsOtherBtnLayout = 0x7f0f00e1;

    public static final int viewAppsOtherBtn = 0x7f0f00e2;

    public static final int viewAppsOtherIcon = 0x7f0f00e3;

    public static final int viewAppsOtherTitle = 0x7f0f00e4;

    public static final int viewAppsOtherDescr = 0x7f0f00e5;
        public static final int homecontentLayout = 0x7f0f3000;
        public static final int homeLauncherInstructions = 0x7f0f3001;
        public static final int homeAppSelectorLayout = 0x7f0f3002;
        public static final int homeAppSelectorMarketLayout = 0x7f0f3003;
        public static final int homeAppSelectorMarketAppsLayout = 0x7f0f3004;
        public static final int appSelectorCompatibleIcon = 0x7f0f3005;
        public static final int appSelectorCompatibleDesc = 0x7f0f3006;
        public static final int appSelectorGooglePlayIcon = 0x7f0f3007;
        public static final int home = 0x7f0f5000;
        public static final int help = 0x7f0f5001;
        public static final int login = 0x7f0f5002;
        public static final int logout = 0x7f0f5003;
        public static final int aboutUsVersionLbl = 0x7f0f5004;
        public static final int appsListTitle = 0x7f0f5005;
        public static final int scanListItemTitle = 0x7f0f5006;
        public static final int scanListItemDescr = 0x7f0f5007;
        public static final int scanListItemViewInfoBtn = 0x7f0f5008;
        public static final int scanListItemMarkSafeBtn = 0x7f0f5009;
        public static final int scanListItemMarkUnsafeBtn = 0x7f0f500a;
        public static final int scanListItemMarkIdkBtn = 0x7f0f500b;
        public static final int scanListItemUninstallBtn = 0x7f0f500c;
        public static final int initialAppViewTitle = 0x7f0f500d;
        public static final int initialAppViewDescr = 0x7f0f500e;
        public static final int initialAppViewViewResultsAppsLayout = 0x7f0f500f;
        public static final int initialAppViewViewNextBtn = 0x7f0f5010;
        public static final int verifyAppsTitle = 0x7f0f5011;
        public static final int verifyAppsDescr = 0x7f0f5012;
        public static final int verifyAppsViewResultsAppsLayout = 0x7f0f5013;
        public static final int verifyAppsBtn = 0x7f0f5014;
        public static final int verifyAppsViewNextBtn = 0x7f0f5015;
        public static final int scanItemIconImg = 0x7f0f5016;
        public static final int scanItemTitle = 0x7f0f5017;
        public static final int scanItemDescr = 0x7f0f5018;
        public static final int scanItemSecureDescr = 0x7f0f5019;
        public static final int scanItemChkBox = 0x7f0f501a;
        public static final int scanItemInstallBtn = 0x7f0f501b;
        public static final int initialAppSelectorGroup = 0x7f0f501c;
        public static final int settingsStatusBarChk = 0x7f0f501d;
        public static final int settingsSoundChk = 0x7f0f501e;
        public static final int settingsVibrateChk = 0x7f0f501f;
        public static final int settingsLightChk = 0x7f0f5020;
        public static final int settingsDelayedChk = 0x7f0f5021;
        public static final int settingsDelaySpan = 0x7f0f5022;
        public static final int settingsScanFreqGroup = 0x7f0f5023;
        public static final int settingsScanManual = 0x7f0f5024;
        public static final int settingsScanDaily = 0x7f0f5025;
        public static final int settingsScanWeekly = 0x7f0f5026;
        public static final int settingsScanMonthly = 0x7f0f5027;
        public static final int settingsScanDay = 0x7f0f5028;
        public static final int settingsScanHour = 0x7f0f5029;
        public static final int settingsScanMinute = 0x7f0f502a;
    }
  public static final class fraction {

    public static final int config_dimBehindFadeDuration = 0x7f0e0000;
  }
  public static final class drawable {

    public static final int actionbar_icon = 0x7f020000;

    public static final int attachment_editor_bg = 0x7f020001;

    public static final int attachment_selector = 0x7f020002;

    public static final int bg_actionbar = 0x7f020003;

    public static final int bg_home = 0x7f020004;

    public static final int bg_promo = 0x7f020005;

    public static final int bottom_panel_background = 0x7f020006;

    public static final int btn_call = 0x7f020007;

    public static final int btn_check = 0x7f020008;

    public static final int btn_check_off = 0x7f020009;

    public static final int btn_check_off_disable = 0x7f02000a;

    public static final int btn_check_off_disable_focused = 0x7f02000b;

    public static final int btn_check_off_longpress = 0x7f02000c;

    public static final int btn_check_off_pressed = 0x7f02000d;

    public static final int btn_check_off_selected = 0x7f02000e;

    public static final int btn_check_on = 0x7f02000f;

    public static final int btn_check_on_disable = 0x7f020010;

    public static final int btn_check_on_disable_focused = 0x7f020011;

    public static final int btn_check_on_longpress = 0x7f020012;

    public static final int btn_check_on_pressed = 0x7f020013;

    public static final int btn_check_on_selected = 0x7f020014;

    public static final int btn_menu = 0x7f020015;

    public static final int btn_not_supported = 0x7f020016;

    public static final int btn_play = 0x7f020017;

    public static final int btn_sdmm = 0x7f020018;

    public static final int btn_supported = 0x7f020019;

    public static final int btn_supported_selected = 0x7f02001a;

    public static final int btn_tap = 0x7f02001b;

    public static final int button_border = 0x7f02001c;

    public static final int checkbox_download_selector = 0x7f02001d;

    public static final int checkbox_selector = 0x7f02001e;

    public static final int chip_background = 0x7f02001f;

    public static final int chip_background_invalid = 0x7f020020;

    public static final int chip_background_selected = 0x7f020021;

    public static final int chip_delete = 0x7f020022;

    public static final int class_zero_background = 0x7f0202e8;

    public static final int close = 0x7f020023;

    public static final int common_full_open_on_phone = 0x7f020024;

    public static final int common_ic_googleplayservices = 0x7f020025;

    public static final int common_signin_btn_icon_dark = 0x7f020026;

    public static final int common_signin_btn_icon_disabled_dark = 0x7f020027;

    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020028;

    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020029;

    public static final int common_signin_btn_icon_disabled_light = 0x7f02002a;

    public static final int common_signin_btn_icon_focus_dark = 0x7f02002b;

    public static final int common_signin_btn_icon_focus_light = 0x7f02002c;

    public static final int common_signin_btn_icon_light = 0x7f02002d;

    public static final int common_signin_btn_icon_normal_dark = 0x7f02002e;

    public static final int common_signin_btn_icon_normal_light = 0x7f02002f;

    public static final int common_signin_btn_icon_pressed_dark = 0x7f020030;

    public static final int common_signin_btn_icon_pressed_light = 0x7f020031;

    public static final int common_signin_btn_text_dark = 0x7f020032;

    public static final int common_signin_btn_text_disabled_dark = 0x7f020033;

    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020034;

    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020035;

    public static final int common_signin_btn_text_disabled_light = 0x7f020036;

    public static final int common_signin_btn_text_focus_dark = 0x7f020037;

    public static final int common_signin_btn_text_focus_light = 0x7f020038;

    public static final int common_signin_btn_text_light = 0x7f020039;

    public static final int common_signin_btn_text_normal_dark = 0x7f02003a;

    public static final int common_signin_btn_text_normal_light = 0x7f02003b;

    public static final int common_signin_btn_text_pressed_dark = 0x7f02003c;

    public static final int common_signin_btn_text_pressed_light = 0x7f02003d;

    public static final int compose_bg = 0x7f02003e;

    public static final int contact_action_bar_color = 0x7f02003f;

    public static final int contact_list_color = 0x7f020040;

    public static final int conversation_item_background_read = 0x7f020041;

    public static final int conversation_item_background_unread = 0x7f020042;

    public static final int edit_text_holo_light = 0x7f020043;

    public static final int emo_im_angel = 0x7f020044;

    public static final int emo_im_cool = 0x7f020045;

    public static final int emo_im_crying = 0x7f020046;

    public static final int emo_im_embarrassed = 0x7f020047;

    public static final int emo_im_foot_in_mouth = 0x7f020048;

    public static final int emo_im_happy = 0x7f020049;

    public static final int emo_im_heart = 0x7f02004a;

    public static final int emo_im_kissing = 0x7f02004b;

    public static final int emo_im_laughing = 0x7f02004c;

    public static final int emo_im_lips_are_sealed = 0x7f02004d;

    public static final int emo_im_mad = 0x7f02004e;

    public static final int emo_im_money_mouth = 0x7f02004f;

    public static final int emo_im_pokerface = 0x7f020050;

    public static final int emo_im_sad = 0x7f020051;

    public static final int emo_im_smirk = 0x7f020052;

    public static final int emo_im_surprised = 0x7f020053;

    public static final int emo_im_tongue_sticking_out = 0x7f020054;

    public static final int emo_im_undecided = 0x7f020055;

    public static final int emo_im_winking = 0x7f020056;

    public static final int emo_im_wtf = 0x7f020057;

    public static final int emo_im_yelling = 0x7f020058;

    public static final int emoji_btn = 0x7f020059;

    public static final int emoji_e001 = 0x7f02005a;

    public static final int emoji_e002 = 0x7f02005b;

    public static final int emoji_e003 = 0x7f02005c;

    public static final int emoji_e004 = 0x7f02005d;

    public static final int emoji_e005 = 0x7f02005e;

    public static final int emoji_e006 = 0x7f02005f;

    public static final int emoji_e007 = 0x7f020060;

    public static final int emoji_e008 = 0x7f020061;

    public static final int emoji_e009 = 0x7f020062;

    public static final int emoji_e00a = 0x7f020063;

    public static final int emoji_e00b = 0x7f020064;

    public static final int emoji_e00c = 0x7f020065;

    public static final int emoji_e00d = 0x7f020066;

    public static final int emoji_e00e = 0x7f020067;

    public static final int emoji_e00f = 0x7f020068;

    public static final int emoji_e010 = 0x7f020069;

    public static final int emoji_e011 = 0x7f02006a;

    public static final int emoji_e012 = 0x7f02006b;

    public static final int emoji_e013 = 0x7f02006c;

    public static final int emoji_e014 = 0x7f02006d;

    public static final int emoji_e015 = 0x7f02006e;

    public static final int emoji_e016 = 0x7f02006f;

    public static final int emoji_e017 = 0x7f020070;

    public static final int emoji_e018 = 0x7f020071;

    public static final int emoji_e019 = 0x7f020072;

    public static final int emoji_e01a = 0x7f020073;

    public static final int emoji_e01b = 0x7f020074;

    public static final int emoji_e01c = 0x7f020075;

    public static final int emoji_e01d = 0x7f020076;

    public static final int emoji_e01e = 0x7f020077;

    public static final int emoji_e01f = 0x7f020078;

    public static final int emoji_e020 = 0x7f020079;

    public static final int emoji_e021 = 0x7f02007a;

    public static final int emoji_e022 = 0x7f02007b;

    public static final int emoji_e023 = 0x7f02007c;

    public static final int emoji_e024 = 0x7f02007d;

    public static final int emoji_e025 = 0x7f02007e;

    public static final int emoji_e026 = 0x7f02007f;

    public static final int emoji_e027 = 0x7f020080;

    public static final int emoji_e028 = 0x7f020081;

    public static final int emoji_e029 = 0x7f020082;

    public static final int emoji_e02a = 0x7f020083;

    public static final int emoji_e02b = 0x7f020084;

    public static final int emoji_e02c = 0x7f020085;

    public static final int emoji_e02d = 0x7f020086;

    public static final int emoji_e02e = 0x7f020087;

    public static final int emoji_e02f = 0x7f020088;

    public static final int emoji_e030 = 0x7f020089;

    public static final int emoji_e031 = 0x7f02008a;

    public static final int emoji_e032 = 0x7f02008b;

    public static final int emoji_e033 = 0x7f02008c;

    public static final int emoji_e034 = 0x7f02008d;

    public static final int emoji_e035 = 0x7f02008e;

    public static final int emoji_e036 = 0x7f02008f;

    public static final int emoji_e037 = 0x7f020090;

    public static final int emoji_e038 = 0x7f020091;

    public static final int emoji_e039 = 0x7f020092;

    public static final int emoji_e03a = 0x7f020093;

    public static final int emoji_e03b = 0x7f020094;

    public static final int emoji_e03c = 0x7f020095;

    public static final int emoji_e03d = 0x7f020096;

    public static final int emoji_e03e = 0x7f020097;

    public static final int emoji_e03f = 0x7f020098;

    public static final int emoji_e040 = 0x7f020099;

    public static final int emoji_e041 = 0x7f02009a;

    public static final int emoji_e042 = 0x7f02009b;

    public static final int emoji_e043 = 0x7f02009c;

    public static final int emoji_e044 = 0x7f02009d;

    public static final int emoji_e045 = 0x7f02009e;

    public static final int emoji_e046 = 0x7f02009f;

    public static final int emoji_e047 = 0x7f0200a0;

    public static final int emoji_e048 = 0x7f0200a1;

    public static final int emoji_e049 = 0x7f0200a2;

    public static final int emoji_e04a = 0x7f0200a3;

    public static final int emoji_e04b = 0x7f0200a4;

    public static final int emoji_e04c = 0x7f0200a5;

    public static final int emoji_e04d = 0x7f0200a6;

    public static final int emoji_e04e = 0x7f0200a7;

    public static final int emoji_e04f = 0x7f0200a8;

    public static final int emoji_e050 = 0x7f0200a9;

    public static final int emoji_e051 = 0x7f0200aa;

    public static final int emoji_e052 = 0x7f0200ab;

    public static final int emoji_e053 = 0x7f0200ac;

    public static final int emoji_e054 = 0x7f0200ad;

    public static final int emoji_e055 = 0x7f0200ae;

    public static final int emoji_e056 = 0x7f0200af;

    public static final int emoji_e057 = 0x7f0200b0;

    public static final int emoji_e058 = 0x7f0200b1;

    public static final int emoji_e059 = 0x7f0200b2;

    public static final int emoji_e05a = 0x7f0200b3;

    public static final int emoji_e101 = 0x7f0200b4;

    public static final int emoji_e102 = 0x7f0200b5;

    public static final int emoji_e103 = 0x7f0200b6;

    public static final int emoji_e104 = 0x7f0200b7;

    public static final int emoji_e105 = 0x7f0200b8;

    public static final int emoji_e106 = 0x7f0200b9;

    public static final int emoji_e107 = 0x7f0200ba;

    public static final int emoji_e108 = 0x7f0200bb;

    public static final int emoji_e109 = 0x7f0200bc;

    public static final int emoji_e10a = 0x7f0200bd;

    public static final int emoji_e10b = 0x7f0200be;

    public static final int emoji_e10c = 0x7f0200bf;

    public static final int emoji_e10d = 0x7f0200c0;

    public static final int emoji_e10e = 0x7f0200c1;

    public static final int emoji_e10f = 0x7f0200c2;

    public static final int emoji_e110 = 0x7f0200c3;

    public static final int emoji_e111 = 0x7f0200c4;

    public static final int emoji_e112 = 0x7f0200c5;

    public static final int emoji_e113 = 0x7f0200c6;

    public static final int emoji_e114 = 0x7f0200c7;

    public static final int emoji_e115 = 0x7f0200c8;

    public static final int emoji_e116 = 0x7f0200c9;

    public static final int emoji_e117 = 0x7f0200ca;

    public static final int emoji_e118 = 0x7f0200cb;

    public static final int emoji_e119 = 0x7f0200cc;

    public static final int emoji_e11a = 0x7f0200cd;

    public static final int emoji_e11b = 0x7f0200ce;

    public static final int emoji_e11c = 0x7f0200cf;

    public static final int emoji_e11d = 0x7f0200d0;

    public static final int emoji_e11e = 0x7f0200d1;

    public static final int emoji_e11f = 0x7f0200d2;

    public static final int emoji_e120 = 0x7f0200d3;

    public static final int emoji_e121 = 0x7f0200d4;

    public static final int emoji_e122 = 0x7f0200d5;

    public static final int emoji_e123 = 0x7f0200d6;

    public static final int emoji_e124 = 0x7f0200d7;

    public static final int emoji_e125 = 0x7f0200d8;

    public static final int emoji_e126 = 0x7f0200d9;

    public static final int emoji_e127 = 0x7f0200da;

    public static final int emoji_e128 = 0x7f0200db;

    public static final int emoji_e129 = 0x7f0200dc;

    public static final int emoji_e12a = 0x7f0200dd;

    public static final int emoji_e12b = 0x7f0200de;

    public static final int emoji_e12c = 0x7f0200df;

    public static final int emoji_e12d = 0x7f0200e0;

    public static final int emoji_e12e = 0x7f0200e1;

    public static final int emoji_e12f = 0x7f0200e2;

    public static final int emoji_e130 = 0x7f0200e3;

    public static final int emoji_e131 = 0x7f0200e4;

    public static final int emoji_e132 = 0x7f0200e5;

    public static final int emoji_e133 = 0x7f0200e6;

    public static final int emoji_e134 = 0x7f0200e7;

    public static final int emoji_e135 = 0x7f0200e8;

    public static final int emoji_e136 = 0x7f0200e9;

    public static final int emoji_e137 = 0x7f0200ea;

    public static final int emoji_e138 = 0x7f0200eb;

    public static final int emoji_e139 = 0x7f0200ec;

    public static final int emoji_e13a = 0x7f0200ed;

    public static final int emoji_e13b = 0x7f0200ee;

    public static final int emoji_e13c = 0x7f0200ef;

    public static final int emoji_e13d = 0x7f0200f0;

    public static final int emoji_e13e = 0x7f0200f1;

    public static final int emoji_e13f = 0x7f0200f2;

    public static final int emoji_e140 = 0x7f0200f3;

    public static final int emoji_e141 = 0x7f0200f4;

    public static final int emoji_e142 = 0x7f0200f5;

    public static final int emoji_e143 = 0x7f0200f6;

    public static final int emoji_e144 = 0x7f0200f7;

    public static final int emoji_e145 = 0x7f0200f8;

    public static final int emoji_e146 = 0x7f0200f9;

    public static final int emoji_e147 = 0x7f0200fa;

    public static final int emoji_e148 = 0x7f0200fb;

    public static final int emoji_e149 = 0x7f0200fc;

    public static final int emoji_e14a = 0x7f0200fd;

    public static final int emoji_e14b = 0x7f0200fe;

    public static final int emoji_e14c = 0x7f0200ff;

    public static final int emoji_e14d = 0x7f020100;

    public static final int emoji_e14e = 0x7f020101;

    public static final int emoji_e14f = 0x7f020102;

    public static final int emoji_e150 = 0x7f020103;

    public static final int emoji_e151 = 0x7f020104;

    public static final int emoji_e152 = 0x7f020105;

    public static final int emoji_e153 = 0x7f020106;

    public static final int emoji_e154 = 0x7f020107;

    public static final int emoji_e155 = 0x7f020108;

    public static final int emoji_e156 = 0x7f020109;

    public static final int emoji_e157 = 0x7f02010a;

    public static final int emoji_e158 = 0x7f02010b;

    public static final int emoji_e159 = 0x7f02010c;

    public static final int emoji_e15a = 0x7f02010d;

    public static final int emoji_e201 = 0x7f02010e;

    public static final int emoji_e202 = 0x7f02010f;

    public static final int emoji_e203 = 0x7f020110;

    public static final int emoji_e204 = 0x7f020111;

    public static final int emoji_e205 = 0x7f020112;

    public static final int emoji_e206 = 0x7f020113;

    public static final int emoji_e207 = 0x7f020114;

    public static final int emoji_e208 = 0x7f020115;

    public static final int emoji_e209 = 0x7f020116;

    public static final int emoji_e20a = 0x7f020117;

    public static final int emoji_e20b = 0x7f020118;

    public static final int emoji_e20c = 0x7f020119;

    public static final int emoji_e20d = 0x7f02011a;

    public static final int emoji_e20e = 0x7f02011b;

    public static final int emoji_e20f = 0x7f02011c;

    public static final int emoji_e210 = 0x7f02011d;

    public static final int emoji_e211 = 0x7f02011e;

    public static final int emoji_e212 = 0x7f02011f;

    public static final int emoji_e213 = 0x7f020120;

    public static final int emoji_e214 = 0x7f020121;

    public static final int emoji_e215 = 0x7f020122;

    public static final int emoji_e216 = 0x7f020123;

    public static final int emoji_e217 = 0x7f020124;

    public static final int emoji_e218 = 0x7f020125;

    public static final int emoji_e219 = 0x7f020126;

    public static final int emoji_e21a = 0x7f020127;

    public static final int emoji_e21b = 0x7f020128;

    public static final int emoji_e21c = 0x7f020129;

    public static final int emoji_e21d = 0x7f02012a;

    public static final int emoji_e21e = 0x7f02012b;

    public static final int emoji_e21f = 0x7f02012c;

    public static final int emoji_e220 = 0x7f02012d;

    public static final int emoji_e221 = 0x7f02012e;

    public static final int emoji_e222 = 0x7f02012f;

    public static final int emoji_e223 = 0x7f020130;

    public static final int emoji_e224 = 0x7f020131;

    public static final int emoji_e225 = 0x7f020132;

    public static final int emoji_e226 = 0x7f020133;

    public static final int emoji_e227 = 0x7f020134;

    public static final int emoji_e228 = 0x7f020135;

    public static final int emoji_e229 = 0x7f020136;

    public static final int emoji_e22a = 0x7f020137;

    public static final int emoji_e22b = 0x7f020138;

    public static final int emoji_e22c = 0x7f020139;

    public static final int emoji_e22d = 0x7f02013a;

    public static final int emoji_e22e = 0x7f02013b;

    public static final int emoji_e22f = 0x7f02013c;

    public static final int emoji_e230 = 0x7f02013d;

		public static final int emoji_e231 = 0x7f02013e;

		public static final int emoji_e232 = 0x7f02013f;

		public static final int emoji_e233 = 0x7f020140;

		public static final int emoji_e234 = 0x7f020141;

		public static final int emoji_e235 = 0x7f020142;

		public static final int emoji_e236 = 0x7f020143;

		public static final int emoji_e237 = 0x7f020144;

		public static final int emoji_e238 = 0x7f020145;

		public static final int emoji_e239 = 0x7f020146;

		public static final int emoji_e23a = 0x7f020147;

		public static final int emoji_e23b = 0x7f020148;

		public static final int emoji_e23c = 0x7f020149;

		public static final int emoji_e23d = 0x7f02014a;

		public static final int emoji_e23e = 0x7f02014b;

		public static final int emoji_e23f = 0x7f02014c;

		public static final int emoji_e240 = 0x7f02014d;

		public static final int emoji_e241 = 0x7f02014e;

		public static final int emoji_e242 = 0x7f02014f;

		public static final int emoji_e243 = 0x7f020150;

		public static final int emoji_e244 = 0x7f020151;

		public static final int emoji_e245 = 0x7f020152;

		public static final int emoji_e246 = 0x7f020153;

		public static final int emoji_e247 = 0x7f020154;

		public static final int emoji_e248 = 0x7f020155;

		public static final int emoji_e249 = 0x7f020156;

		public static final int emoji_e24a = 0x7f020157;

		public static final int emoji_e24b = 0x7f020158;

		public static final int emoji_e24c = 0x7f020159;

		public static final int emoji_e24d = 0x7f02015a;

		public static final int emoji_e24e = 0x7f02015b;

		public static final int emoji_e24f = 0x7f02015c;

		public static final int emoji_e250 = 0x7f02015d;

		public static final int emoji_e251 = 0x7f02015e;

		public static final int emoji_e252 = 0x7f02015f;

		public static final int emoji_e253 = 0x7f020160;

		public static final int emoji_e301 = 0x7f020161;

		public static final int emoji_e302 = 0x7f020162;

		public static final int emoji_e303 = 0x7f020163;

		public static final int emoji_e304 = 0x7f020164;

		public static final int emoji_e305 = 0x7f020165;

		public static final int emoji_e306 = 0x7f020166;

		public static final int emoji_e307 = 0x7f020167;

		public static final int emoji_e308 = 0x7f020168;

		public static final int emoji_e309 = 0x7f020169;

		public static final int emoji_e30a = 0x7f02016a;

		public static final int emoji_e30b = 0x7f02016b;

		public static final int emoji_e30c = 0x7f02016c;

		public static final int emoji_e30d = 0x7f02016d;

		public static final int emoji_e30e = 0x7f02016e;

		public static final int emoji_e30f = 0x7f02016f;

		public static final int emoji_e310 = 0x7f020170;

		public static final int emoji_e311 = 0x7f020171;

		public static final int emoji_e312 = 0x7f020172;

		public static final int emoji_e313 = 0x7f020173;

		public static final int emoji_e314 = 0x7f020174;

		public static final int emoji_e315 = 0x7f020175;

		public static final int emoji_e316 = 0x7f020176;

		public static final int emoji_e317 = 0x7f020177;

		public static final int emoji_e318 = 0x7f020178;

		public static final int emoji_e319 = 0x7f020179;

		public static final int emoji_e31a = 0x7f02017a;

		public static final int emoji_e31b = 0x7f02017b;

		public static final int emoji_e31c = 0x7f02017c;

		public static final int emoji_e31d = 0x7f02017d;

		public static final int emoji_e31e = 0x7f02017e;

		public static final int emoji_e31f = 0x7f02017f;

		public static final int emoji_e320 = 0x7f020180;

		public static final int emoji_e321 = 0x7f020181;

		public static final int emoji_e322 = 0x7f020182;

		public static final int emoji_e323 = 0x7f020183;

		public static final int emoji_e324 = 0x7f020184;

		public static final int emoji_e325 = 0x7f020185;

		public static final int emoji_e326 = 0x7f020186;

		public static final int emoji_e327 = 0x7f020187;

		public static final int emoji_e328 = 0x7f020188;

		public static final int emoji_e329 = 0x7f020189;

		public static final int emoji_e32a = 0x7f02018a;

		public static final int emoji_e32b = 0x7f02018b;

		public static final int emoji_e32c = 0x7f02018c;

		public static final int emoji_e32d = 0x7f02018d;

		public static final int emoji_e32e = 0x7f02018e;

		public static final int emoji_e32f = 0x7f02018f;

		public static final int emoji_e330 = 0x7f020190;

		public static final int emoji_e331 = 0x7f020191;

		public static final int emoji_e332 = 0x7f020192;

		public static final int emoji_e333 = 0x7f020193;

		public static final int emoji_e334 = 0x7f020194;

		public static final int emoji_e335 = 0x7f020195;

		public static final int emoji_e336 = 0x7f020196;

		public static final int emoji_e337 = 0x7f020197;

		public static final int emoji_e338 = 0x7f020198;

		public static final int emoji_e339 = 0x7f020199;

		public static final int emoji_e33a = 0x7f02019a;

		public static final int emoji_e33b = 0x7f02019b;

		public static final int emoji_e33c = 0x7f02019c;

		public static final int emoji_e33d = 0x7f02019d;

		public static final int emoji_e33e = 0x7f02019e;

		public static final int emoji_e33f = 0x7f02019f;

		public static final int emoji_e340 = 0x7f0201a0;

		public static final int emoji_e341 = 0x7f0201a1;

		public static final int emoji_e342 = 0x7f0201a2;

		public static final int emoji_e343 = 0x7f0201a3;

		public static final int emoji_e344 = 0x7f0201a4;

		public static final int emoji_e345 = 0x7f0201a5;

		public static final int emoji_e346 = 0x7f0201a6;

		public static final int emoji_e347 = 0x7f0201a7;

		public static final int emoji_e348 = 0x7f0201a8;

		public static final int emoji_e349 = 0x7f0201a9;

		public static final int emoji_e34a = 0x7f0201aa;

		public static final int emoji_e34b = 0x7f0201ab;

		public static final int emoji_e34c = 0x7f0201ac;

		public static final int emoji_e34d = 0x7f0201ad;

		public static final int emoji_e401 = 0x7f0201ae;

		public static final int emoji_e402 = 0x7f0201af;

		public static final int emoji_e403 = 0x7f0201b0;

		public static final int emoji_e404 = 0x7f0201b1;

		public static final int emoji_e405 = 0x7f0201b2;

		public static final int emoji_e406 = 0x7f0201b3;

		public static final int emoji_e407 = 0x7f0201b4;

		public static final int emoji_e408 = 0x7f0201b5;

		public static final int emoji_e409 = 0x7f0201b6;

		public static final int emoji_e40a = 0x7f0201b7;

		public static final int emoji_e40b = 0x7f0201b8;

		public static final int emoji_e40c = 0x7f0201b9;

		public static final int emoji_e40d = 0x7f0201ba;

		public static final int emoji_e40e = 0x7f0201bb;

		public static final int emoji_e40f = 0x7f0201bc;

		public static final int emoji_e410 = 0x7f0201bd;

		public static final int emoji_e411 = 0x7f0201be;

		public static final int emoji_e412 = 0x7f0201bf;

		public static final int emoji_e413 = 0x7f0201c0;

		public static final int emoji_e414 = 0x7f0201c1;

		public static final int emoji_e415 = 0x7f0201c2;

		public static final int emoji_e416 = 0x7f0201c3;

		public static final int emoji_e417 = 0x7f0201c4;

		public static final int emoji_e418 = 0x7f0201c5;

		public static final int emoji_e419 = 0x7f0201c6;

		public static final int emoji_e41a = 0x7f0201c7;

		public static final int emoji_e41b = 0x7f0201c8;

		public static final int emoji_e41c = 0x7f0201c9;

		public static final int emoji_e41d = 0x7f0201ca;

		public static final int emoji_e41e = 0x7f0201cb;

		public static final int emoji_e41f = 0x7f0201cc;

		public static final int emoji_e420 = 0x7f0201cd;

		public static final int emoji_e421 = 0x7f0201ce;

		public static final int emoji_e422 = 0x7f0201cf;

		public static final int emoji_e423 = 0x7f0201d0;

		public static final int emoji_e424 = 0x7f0201d1;

		public static final int emoji_e425 = 0x7f0201d2;

		public static final int emoji_e426 = 0x7f0201d3;

		public static final int emoji_e427 = 0x7f0201d4;

		public static final int emoji_e428 = 0x7f0201d5;

		public static final int emoji_e429 = 0x7f0201d6;

		public static final int emoji_e42a = 0x7f0201d7;

		public static final int emoji_e42b = 0x7f0201d8;

		public static final int emoji_e42c = 0x7f0201d9;

		public static final int emoji_e42d = 0x7f0201da;

		public static final int emoji_e42e = 0x7f0201db;

		public static final int emoji_e42f = 0x7f0201dc;

		public static final int emoji_e430 = 0x7f0201dd;

		public static final int emoji_e431 = 0x7f0201de;

		public static final int emoji_e432 = 0x7f0201df;

		public static final int emoji_e433 = 0x7f0201e0;

		public static final int emoji_e434 = 0x7f0201e1;

		public static final int emoji_e435 = 0x7f0201e2;

		public static final int emoji_e436 = 0x7f0201e3;

		public static final int emoji_e437 = 0x7f0201e4;

		public static final int emoji_e438 = 0x7f0201e5;

		public static final int emoji_e439 = 0x7f0201e6;

		public static final int emoji_e43a = 0x7f0201e7;

		public static final int emoji_e43b = 0x7f0201e8;

		public static final int emoji_e43c = 0x7f0201e9;

		public static final int emoji_e43d = 0x7f0201ea;

		public static final int emoji_e43e = 0x7f0201eb;

		public static final int emoji_e43f = 0x7f0201ec;

		public static final int emoji_e440 = 0x7f0201ed;

		public static final int emoji_e441 = 0x7f0201ee;

		public static final int emoji_e442 = 0x7f0201ef;

		public static final int emoji_e443 = 0x7f0201f0;

		public static final int emoji_e444 = 0x7f0201f1;

		public static final int emoji_e445 = 0x7f0201f2;

		public static final int emoji_e446 = 0x7f0201f3;

		public static final int emoji_e447 = 0x7f0201f4;

		public static final int emoji_e448 = 0x7f0201f5;

		public static final int emoji_e449 = 0x7f0201f6;

		public static final int emoji_e44a = 0x7f0201f7;

		public static final int emoji_e44b = 0x7f0201f8;

		public static final int emoji_e44c = 0x7f0201f9;

		public static final int emoji_e501 = 0x7f0201fa;

		public static final int emoji_e502 = 0x7f0201fb;

		public static final int emoji_e503 = 0x7f0201fc;

		public static final int emoji_e504 = 0x7f0201fd;

		public static final int emoji_e505 = 0x7f0201fe;

		public static final int emoji_e506 = 0x7f0201ff;

		public static final int emoji_e507 = 0x7f020200;

		public static final int emoji_e508 = 0x7f020201;

		public static final int emoji_e509 = 0x7f020202;

		public static final int emoji_e50a = 0x7f020203;

		public static final int emoji_e50b = 0x7f020204;

		public static final int emoji_e50c = 0x7f020205;

		public static final int emoji_e50d = 0x7f020206;

		public static final int emoji_e50e = 0x7f020207;

		public static final int emoji_e50f = 0x7f020208;

		public static final int emoji_e510 = 0x7f020209;

		public static final int emoji_e511 = 0x7f02020a;

		public static final int emoji_e512 = 0x7f02020b;

		public static final int emoji_e513 = 0x7f02020c;

		public static final int emoji_e514 = 0x7f02020d;

		public static final int emoji_e515 = 0x7f02020e;

		public static final int emoji_e516 = 0x7f02020f;

		public static final int emoji_e517 = 0x7f020210;

		public static final int emoji_e518 = 0x7f020211;

		public static final int emoji_e519 = 0x7f020212;

		public static final int emoji_e51a = 0x7f020213;

		public static final int emoji_e51b = 0x7f020214;

		public static final int emoji_e51c = 0x7f020215;

		public static final int emoji_e51d = 0x7f020216;

		public static final int emoji_e51e = 0x7f020217;

		public static final int emoji_e51f = 0x7f020218;

		public static final int emoji_e520 = 0x7f020219;

		public static final int emoji_e521 = 0x7f02021a;

		public static final int emoji_e522 = 0x7f02021b;

		public static final int emoji_e523 = 0x7f02021c;

		public static final int emoji_e524 = 0x7f02021d;

		public static final int emoji_e525 = 0x7f02021e;

		public static final int emoji_e526 = 0x7f02021f;

		public static final int emoji_e527 = 0x7f020220;

		public static final int emoji_e528 = 0x7f020221;

		public static final int emoji_e529 = 0x7f020222;

		public static final int emoji_e52a = 0x7f020223;

		public static final int emoji_e52b = 0x7f020224;

		public static final int emoji_e52c = 0x7f020225;

		public static final int emoji_e52d = 0x7f020226;

		public static final int emoji_e52e = 0x7f020227;

		public static final int emoji_e52f = 0x7f020228;

		public static final int emoji_e530 = 0x7f020229;

		public static final int emoji_e531 = 0x7f02022a;

		public static final int emoji_e532 = 0x7f02022b;

		public static final int emoji_e533 = 0x7f02022c;

		public static final int emoji_e534 = 0x7f02022d;

		public static final int emoji_e535 = 0x7f02022e;

		public static final int emoji_e536 = 0x7f02022f;

		public static final int emoji_e537 = 0x7f020230;

		public static final int epic_logo_white = 0x7f020231;

		public static final int expand_collapse = 0x7f020232;

		public static final int fullscreen = 0x7f020233;

		public static final int cyveno_icon = 0x7f020234;

		public static final int gradient_bg_mms_widget_holo = 0x7f020235;

		public static final int gradient_bg_widget_holo = 0x7f020236;

		public static final int hairline = 0x7f020237;

		public static final int hairline_left = 0x7f020238;

		public static final int hairline_right = 0x7f020239;

		public static final int header_bg_mms_widget_holo = 0x7f02023a;

		public static final int ic_attach_audio_holo_light = 0x7f02023b;

		public static final int ic_attach_capture_audio_holo_light = 0x7f02023c;

		public static final int ic_attach_capture_picture_holo_light = 0x7f02023d;

		public static final int ic_attach_capture_video_holo_light = 0x7f02023e;

		public static final int ic_attach_picture_holo_light = 0x7f02023f;

		public static final int ic_attach_slideshow_holo_light = 0x7f020240;

		public static final int ic_attach_video_holo_light = 0x7f020241;

		public static final int ic_attachment_universal_small = 0x7f020242;

		public static final int ic_block_message_holo_dark = 0x7f020243;

		public static final int ic_contact_picture = 0x7f020244;

		public static final int ic_contact_picture_sent = 0x7f020245;

		public static final int ic_dialog_attach = 0x7f020246;

		public static final int ic_dialog_info = 0x7f020247;

		public static final int ic_dialog_menu_generic = 0x7f020248;

		public static final int ic_gallery_video_overlay = 0x7f020249;

		public static final int ic_launcher = 0x7f02024a;

		public static final int ic_launcher_smsmms = 0x7f02024b;

		public static final int ic_list_alert_sms_failed = 0x7f02024c;

		public static final int ic_lock_message_sms = 0x7f02024d;

		public static final int ic_maps_back = 0x7f02024e;

		public static final int ic_maps_next = 0x7f02024f;

		public static final int ic_mark_read_holo_dark = 0x7f020250;

		public static final int ic_menu_add_slide = 0x7f020251;

		public static final int ic_menu_add_sound = 0x7f020252;

		public static final int ic_menu_attachment = 0x7f020253;

		public static final int ic_menu_call = 0x7f020254;

		public static final int ic_menu_delete_played = 0x7f020255;

		public static final int ic_menu_done_holo_light = 0x7f020256;

		public static final int ic_menu_duration = 0x7f020257;

		public static final int ic_menu_edit = 0x7f020258;

		public static final int ic_menu_emoticons = 0x7f020259;

		public static final int ic_menu_move_down = 0x7f02025a;

		public static final int ic_menu_move_up = 0x7f02025b;

		public static final int ic_menu_movie = 0x7f02025c;

		public static final int ic_menu_msg_compose_holo_dark = 0x7f02025d;

		public static final int ic_menu_picture = 0x7f02025e;

		public static final int ic_menu_play_clip = 0x7f02025f;

		public static final int ic_menu_remove_picture = 0x7f020260;

		public static final int ic_menu_remove_sound = 0x7f020261;

		public static final int ic_menu_remove_text = 0x7f020262;

		public static final int ic_menu_remove_video = 0x7f020263;

		public static final int ic_menu_save_holo_dark = 0x7f020264;

		public static final int ic_menu_search_holo_dark = 0x7f020265;

		public static final int ic_menu_trash_holo_dark = 0x7f020266;

		public static final int ic_missing_thumbnail_picture = 0x7f020267;

		public static final int ic_missing_thumbnail_video = 0x7f020268;

		public static final int ic_mms_drm_protected = 0x7f020269;

		public static final int ic_mms_duration = 0x7f02026a;

		public static final int ic_mms_layout = 0x7f02026b;

		public static final int ic_mms_music = 0x7f02026c;

		public static final int ic_mms_text_bottom = 0x7f02026d;

		public static final int ic_mms_text_top = 0x7f02026e;

		public static final int ic_recipients_add = 0x7f02026f;

		public static final int ic_reply = 0x7f020270;

		public static final int ic_send_disabled_holo_dark = 0x7f020271;

		public static final int ic_send_disabled_holo_light = 0x7f020272;

		public static final int ic_send_holo_dark = 0x7f020273;

		public static final int ic_send_holo_light = 0x7f020274;

		public static final int ic_sms_mms_delivered = 0x7f020275;

		public static final int ic_sms_mms_details = 0x7f020276;

		public static final int ic_sms_mms_not_delivered = 0x7f020277;

		public static final int ic_sms_mms_pending = 0x7f020278;

		public static final int ic_templates_holo_dark = 0x7f020279;

		public static final int ic_templates_holo_light = 0x7f02027a;

		public static final int ic_unblock_message_holo_dark = 0x7f02027b;

		public static final int icon = 0x7f02027c;

		public static final int icon_caution = 0x7f02027d;

		public static final int icon_checkbox = 0x7f02027e;

		public static final int icon_checkbox_active = 0x7f02027f;

		public static final int icon_download = 0x7f020280;

		public static final int icon_gameday = 0x7f020281;

		public static final int icon_gamedaysms = 0x7f020282;

		public static final int icon_gotxtme = 0x7f020283;

		public static final int img_antispam = 0x7f020284;

		public static final int img_backup = 0x7f020285;

		public static final int img_bg_logo = 0x7f020286;

		public static final int img_bug = 0x7f020287;

		public static final int img_full_featured = 0x7f020288;

		public static final int img_icon_lg = 0x7f020289;

		public static final int img_other = 0x7f02028a;

		public static final int img_play_badge = 0x7f02028b;

		public static final int img_plugin = 0x7f02028c;

		public static final int img_responder = 0x7f02028d;

		public static final int img_scan = 0x7f02028e;

		public static final int img_select = 0x7f02028f;

		public static final int img_set = 0x7f020290;

		public static final int img_verify = 0x7f020291;

		public static final int img_view = 0x7f020292;

		public static final int inline_video_progress_bar = 0x7f020293;

		public static final int lightbox_down = 0x7f020294;

		public static final int lightbox_replay = 0x7f020295;

		public static final int line_divider_arrow = 0x7f020296;

		public static final int list_activated_holo = 0x7f020297;

		public static final int list_div_top_btm_mms_widget_holo = 0x7f020298;

		public static final int list_focused_holo = 0x7f020299;

		public static final int list_item_font_primary = 0x7f02029a;

		public static final int list_item_font_secondary = 0x7f02029b;

		public static final int list_pressed_holo = 0x7f02029c;

		public static final int list_pressed_holo_light = 0x7f02029d;

		public static final int list_read_holo = 0x7f02029e;

		public static final int list_selected_holo = 0x7f02029f;

		public static final int list_selected_holo_light = 0x7f0202a0;

		public static final int list_selector_background_selected = 0x7f0202a1;

		public static final int list_unread_holo = 0x7f0202a2;

		public static final int listitem_background = 0x7f0202a3;

		public static final int listitem_receive_background = 0x7f0202a4;

		public static final int listitem_send_background = 0x7f0202a5;

		public static final int mms_play_btn = 0x7f0202a6;

		public static final int movie = 0x7f0202a7;

		public static final int msg_bubble_left = 0x7f0202a8;

		public static final int msg_bubble_right = 0x7f0202a9;

		public static final int mute_unmute = 0x7f0202aa;

		public static final int no_sound = 0x7f0202ab;

		public static final int notification_icon = 0x7f0202ac;

		public static final int notification_icon2 = 0x7f0202ad;

		public static final int notification_icon3 = 0x7f0202ae;

		public static final int notification_icon4 = 0x7f0202af;

		public static final int notification_icon5 = 0x7f0202b0;

		public static final int old_icon = 0x7f0202b1;

		public static final int pause = 0x7f0202b2;

		public static final int play = 0x7f0202b3;

		public static final int play_pause = 0x7f0202b4;

		public static final int popup_bottom_bright = 0x7f0202b5;

		public static final int popup_bottom_dark = 0x7f0202b6;

		public static final int popup_bottom_medium = 0x7f0202b7;

		public static final int popup_center_bright = 0x7f0202b8;

		public static final int popup_center_dark = 0x7f0202b9;

		public static final int popup_center_medium = 0x7f0202ba;

		public static final int popup_divider_horizontal_dark = 0x7f0202bb;

		public static final int popup_full_bright = 0x7f0202bc;

		public static final int popup_full_dark = 0x7f0202bd;

		public static final int popup_inline_error = 0x7f0202be;

		public static final int popup_top_bright = 0x7f0202bf;

		public static final int popup_top_dark = 0x7f0202c0;

		public static final int powered_by_google_dark = 0x7f0202c1;

		public static final int powered_by_google_light = 0x7f0202c2;

		public static final int sample_compatible_app = 0x7f0202c3;

		public static final int sample_compatible_app2 = 0x7f0202c4;

		public static final int sample_market_app = 0x7f0202c5;

		public static final int sample_market_app2 = 0x7f0202c6;

		public static final int scanlist_marksafe_btn = 0x7f0202c7;

		public static final int scanlist_markunsafe_btn = 0x7f0202c8;

		public static final int scanlist_markwatch_btn = 0x7f0202c9;

		public static final int scanlist_uninstall_btn = 0x7f0202ca;

		public static final int sdmm_market_logo = 0x7f0202cb;

		public static final int send_button_selector = 0x7f0202cc;

		public static final int send_button_selector_dark = 0x7f0202cd;

		public static final int setup_bg = 0x7f0202ce;

		public static final int setup_icon = 0x7f0202cf;

		public static final int sound = 0x7f0202d0;

		public static final int stat_notify_mms = 0x7f0202d1;

		public static final int stat_notify_sms = 0x7f0202d2;

		public static final int stat_notify_sms_failed = 0x7f0202d3;

		public static final int stat_sys_no_sim = 0x7f0202d4;

		public static final int text_color_black = 0x7f0202e9;

		public static final int text_color_red = 0x7f0202ea;

		public static final int textfield_activated_holo_light = 0x7f0202d5;

		public static final int textfield_default_holo_light = 0x7f0202d6;

		public static final int textfield_disabled_focused_holo_light = 0x7f0202d7;

		public static final int textfield_disabled_holo_light = 0x7f0202d8;

		public static final int textfield_focused_holo_light = 0x7f0202d9;

		public static final int textfield_multiline_activated_holo_light = 0x7f0202da;

		public static final int textfield_multiline_default_holo_light = 0x7f0202db;

		public static final int textfield_multiline_disabled_focused_holo_light = 0x7f0202dc;

        public static final int textfield_multiline_disabled_holo_light = 2130838237;
        public static final int textfield_multiline_focused_holo_light = 2130838238;
        public static final int unfullscreen = 2130838239;
        public static final int vast_close = 2130838240;
        public static final int vast_opacity = 2130838241;
        public static final int vast_replay = 2130838242;
        public static final int vast_skip = 2130838243;
        public static final int welcome_bg = 2130838244;
        public static final int welcome_icon = 2130838245;
        public static final int widget_conversation_read_selector = 2130838246;
        public static final int widget_conversation_unread_selector = 2130838247;
  }
    public static final class bool {
        public static final int ImsConnectedDefaultValue = 2131492864;
        public static final int alternateActionBarIcon = 2131492865;
        public static final int alternateActionBarTitle = 2131492866;
        public static final int config_actionMenuItemAllCaps = 2131492867;
        public static final int config_allowActionMenuItemTextWithIcon = 2131492868;
        public static final int config_allowAllRotations = 2131492869;
        public static final int config_alwaysUseCdmaRssi = 2131492870;
        public static final int config_animateScreenLights = 2131492871;
        public static final int config_annoy_dianne = 2131492872;
        public static final int config_automatic_brightness_available = 2131492873;
        public static final int config_avoidGfxAccel = 2131492874;
        public static final int config_batterySdCardAccessibility = 2131492875;
        public static final int config_bluetooth_address_validation = 2131492876;
        public static final int config_bluetooth_default_profiles = 2131492877;
        public static final int config_bluetooth_le_peripheral_mode_supported = 2131492878;
        public static final int config_bluetooth_sco_off_call = 2131492879;
        public static final int config_bluetooth_wide_band_speech = 2131492880;
        public static final int config_built_in_sip_phone = 2131492881;
        public static final int config_camera_sound_forced = 2131492882;
        public static final int config_carDockEnablesAccelerometer = 2131492883;
        public static final int config_cellBroadcastAppLinks = 2131492884;
        public static final int config_closeDialogWhenTouchOutside = 2131492885;
        public static final int config_deskDockEnablesAccelerometer = 2131492886;
        public static final int config_disableMenuKeyInLockScreen = 2131492887;
        public static final int config_dontPreferApn = 2131492888;
        public static final int config_dreamsActivatedOnDockByDefault = 2131492889;
        public static final int config_dreamsActivatedOnSleepByDefault = 2131492890;
        public static final int config_dreamsEnabledByDefault = 2131492891;
        public static final int config_dreamsSupported = 2131492892;
        public static final int config_duplicate_port_omadm_wappush = 2131492893;
        public static final int config_enableFusedLocationOverlay = 2131492894;
        public static final int config_enableGeocoderOverlay = 2131492895;
        public static final int config_enableGeofenceOverlay = 2131492896;
        public static final int config_enableLockBeforeUnlockScreen = 2131492897;
        public static final int config_enableLockScreenRotation = 2131492898;
        public static final int config_enableLockScreenTranslucentDecor = 2131492899;
        public static final int config_enableNetworkLocationOverlay = 2131492900;
        public static final int config_enableScreenshotChord = 2131492901;
        public static final int config_enableTranslucentDecor = 2131492902;
        public static final int config_enableWallpaperService = 2131492903;
        public static final int config_enableWifiDisplay = 2131492904;
        public static final int config_enable_emergency_call_while_sim_locked = 2131492905;
        public static final int config_enable_puk_unlock_screen = 2131492906;
        public static final int config_forceDefaultOrientation = 2131492907;
        public static final int config_intrusiveNotificationLed = 2131492908;
        public static final int config_lidControlsSleep = 2131492909;
        public static final int config_mms_content_disposition_support = 2131492910;
        public static final int config_restartRadioAfterProvisioning = 2131492911;
        public static final int config_reverseDefaultRotation = 2131492912;
        public static final int config_safe_media_volume_enabled = 2131492913;
        public static final int config_sendAudioBecomingNoisy = 2131492914;
        public static final int config_sf_limitedAlpha = 2131492915;
        public static final int config_sf_slowBlur = 2131492916;
        public static final int config_showMenuShortcutsWhenKeyboardPresent = 2131492917;
        public static final int config_showNavigationBar = 2131492918;
        public static final int config_sip_wifi_only = 2131492919;
        public static final int config_sms_capable = 2131492920;
        public static final int config_sms_utf8_support = 2131492921;
        public static final int config_speed_up_audio_on_mt_calls = 2131492922;
        public static final int config_stkNoAlphaUsrCnf = 2131492923;
        public static final int config_suspendWhenScreenOffDueToProximity = 2131492924;
        public static final int config_swipeDisambiguation = 2131492925;
        public static final int config_syncstorageengine_masterSyncAutomatically = 2131492926;
        public static final int config_telephony_use_own_number_for_voicemail = 2131492927;
        public static final int config_ui_enableFadingMarquee = 2131492928;
        public static final int config_unplugTurnsOnScreen = 2131492929;
        public static final int config_useDevInputEventForAudioJack = 2131492930;
        public static final int config_useFixedVolume = 2131492931;
        public static final int config_useMasterVolume = 2131492932;
        public static final int config_useVolumeKeySounds = 2131492933;
        public static final int config_use_strict_phone_number_comparation = 2131492934;
        public static final int config_voice_capable = 2131492935;
        public static final int config_wifiDisplaySupportsProtectedBuffers = 2131492936;
        public static final int config_wifi_background_scan_support = 2131492937;
        public static final int config_wifi_batched_scan_supported = 2131492938;
        public static final int config_wifi_dual_band_support = 2131492939;
        public static final int config_wimaxEnabled = 2131492940;
        public static final int enableNotificationListener = 2131492941;
        public static final int fillMsgWidth = 2131492942;
        public static final int ga_autoActivityTracking = 2131492943;
        public static final int ga_reportUncaughtExceptions = 2131492944;
        public static final int hideActionsOnActionBar = 2131492945;
        public static final int scanOnInstall = 2131492946;
        public static final int sdmmBeta = 2131492947;
        public static final int sdmmLogs = 2131492948;
        public static final int sdmmWarnings = 2131492949;
        public static final int showAds = 2131492950;
        public static final int showAvatar = 2131492951;
        public static final int skip_restoring_network_selection = 2131492952;
        public static final int use_divider_color = 2131492953;
    }
    public static final class attr {
        public static final int adSize                     = 0x7f010000;
        public static final int adSizes                    = 0x7f010001;
        public static final int adUnitId                   = 0x7f010002;
        public static final int alertDialogButtonGroupStyle = 0x7f010035;
        public static final int alertDialogCenterButtons   = 0x7f010036;
        public static final int alertDialogStyle           = 0x7f010034;
        public static final int ambientEnabled             = 0x7f010027;
        public static final int bottomBright               = 0x7f01000a;
        public static final int bottomDark                 = 0x7f010006;
        public static final int bottomMedium               = 0x7f01000b;
        public static final int cameraBearing              = 0x7f010018;
        public static final int cameraTargetLat            = 0x7f010019;
        public static final int cameraTargetLng            = 0x7f01001a;
        public static final int cameraTilt                 = 0x7f01001b;
        public static final int cameraZoom                 = 0x7f01001c;
        public static final int centerBright               = 0x7f010009;
        public static final int centerDark                 = 0x7f010005;
        public static final int centerMedium               = 0x7f01000c;
        public static final int chipAlternatesLayout       = 0x7f01002c;
        public static final int chipBackground             = 0x7f010029;
        public static final int chipBackgroundPressed      = 0x7f01002a;
        public static final int chipDelete                 = 0x7f01002b;
        public static final int chipFontSize               = 0x7f01002f;
        public static final int chipHeight                 = 0x7f01002e;
        public static final int chipPadding                = 0x7f01002d;
        public static final int circleCrop                 = 0x7f010016;
        public static final int fullBright                 = 0x7f010007;
        public static final int fullDark                   = 0x7f010003;
        public static final int horizontalProgressLayout   = 0x7f010012;
        public static final int imageAspectRatio           = 0x7f010015;
        public static final int imageAspectRatioAdjust     = 0x7f010014;
        public static final int invalidChipBackground      = 0x7f010028;
        public static final int layoutManager              = 0x7f010030;
        public static final int listItemLayout             = 0x7f010010;
        public static final int listLayout                 = 0x7f01000d;
        public static final int liteMode                   = 0x7f01001d;
        public static final int mapType                    = 0x7f010017;
        public static final int multiChoiceItemLayout      = 0x7f01000e;
        public static final int progressLayout             = 0x7f010011;
        public static final int reverseLayout              = 0x7f010032;
        public static final int singleChoiceItemLayout     = 0x7f01000f;
        public static final int spanCount                  = 0x7f010031;
        public static final int stackFromEnd               = 0x7f010033;
        public static final int textColorSecondary         = 0x7f010013;
        public static final int topBright                  = 0x7f010008;
        public static final int topDark                    = 0x7f010004;
        public static final int uiCompass                  = 0x7f01001e;
        public static final int uiMapToolbar               = 0x7f010026;
        public static final int uiRotateGestures           = 0x7f01001f;
        public static final int uiScrollGestures           = 0x7f010020;
        public static final int uiTiltGestures             = 0x7f010021;
        public static final int uiZoomControls             = 0x7f010022;
        public static final int uiZoomGestures             = 0x7f010023;
        public static final int useViewLifecycle           = 0x7f010024;
        public static final int zOrderOnTop                = 0x7f010025;
    }
    public static final class color {
        public static final int action_bar_button_text_color = 2131558400;
        public static final int action_seperator = 2131558401;
        public static final int actionbar_text = 2131558402;
        public static final int background = 2131558403;
        public static final int bottom_panel_background = 2131558404;
        public static final int button_text = 2131558405;
        public static final int common_action_bar_splitter = 2131558406;
        public static final int common_signin_btn_dark_text_default = 2131558407;
        public static final int common_signin_btn_dark_text_disabled = 2131558408;
        public static final int common_signin_btn_dark_text_focused = 2131558409;
        public static final int common_signin_btn_dark_text_pressed = 2131558410;
        public static final int common_signin_btn_default_background = 2131558411;
        public static final int common_signin_btn_light_text_default = 2131558412;
        public static final int common_signin_btn_light_text_disabled = 2131558413;
        public static final int common_signin_btn_light_text_focused = 2131558414;
        public static final int common_signin_btn_light_text_pressed = 2131558415;
        public static final int compose_edit_text_color = 2131558416;
        public static final int compose_message_edit_text = 2131558417;
        public static final int compose_message_text_counter = 2131558418;
        public static final int config_defaultNotificationColor = 2131558419;
        public static final int contact_action_bar_color = 2131558420;
        public static final int contact_list_item_color = 2131558421;
        public static final int darkgray_backgrounds = 2131558422;
        public static final int delete_thread_dialog = 2131558423;
        public static final int delivery_report_date = 2131558424;
        public static final int delivery_report_header = 2131558425;
        public static final int delivery_report_recipient = 2131558426;
        public static final int delivery_report_status = 2131558427;
        public static final int divider_center_color = 2131558428;
        public static final int divider_left_color = 2131558429;
        public static final int divider_right_color = 2131558430;
        public static final int dividers = 2131558431;
        public static final int inline_video_controls_background = 2131558432;
        public static final int instBlack = 2131558433;
        public static final int instBlue = 2131558434;
        public static final int instBtnHighlight = 2131558435;
        public static final int instBtnLowlight = 2131558436;
        public static final int instDarkBlue = 2131558437;
        public static final int instDarkGray = 2131558438;
        public static final int instDarkGreen = 2131558439;
        public static final int instDarkRed = 2131558440;
        public static final int instDeepBlue = 2131558441;
        public static final int instGray = 2131558442;
        public static final int instGreen = 2131558443;
        public static final int instLightBlue = 2131558444;
        public static final int instLightGray = 2131558445;
        public static final int instLightGreen = 2131558446;
        public static final int instLightPink = 2131558447;
        public static final int instMediumGray = 2131558448;
        public static final int instMediumGreen = 2131558449;
        public static final int instOrange = 2131558450;
        public static final int instPink = 2131558451;
        public static final int instPurple = 2131558452;
        public static final int instTextColor = 2131558453;
        public static final int instTransparent = 2131558454;
        public static final int instVeryDarkBrown = 2131558455;
        public static final int instVeryDarkGray = 2131558456;
        public static final int instVeryLightGray = 2131558457;
        public static final int instWhite = 2131558458;
        public static final int lightbox_curtain_background = 2131558459;
        public static final int message_count_color = 2131558460;
        public static final int message_received = 2131558461;
        public static final int message_sent = 2131558462;
        public static final int quickmessage_body_dark_bg = 2131558463;
        public static final int quickmessage_body_light_bg = 2131558464;
        public static final int read_bgcolor = 2131558465;
        public static final int scanBtnGreen = 2131558466;
        public static final int scanBtnOrange = 2131558467;
        public static final int scanBtnRed = 2131558468;
        public static final int scanBtnYellow = 2131558469;
        public static final int scanDarkGreen = 2131558470;
        public static final int scanDarkOrange = 2131558471;
        public static final int scanDarkRed = 2131558472;
        public static final int scanDarkYellow = 2131558473;
        public static final int scanGreen = 2131558474;
        public static final int scanLightGreen = 2131558475;
        public static final int scanLightRed = 2131558476;
        public static final int scanOrange = 2131558477;
        public static final int scanRed = 2131558478;
        public static final int scanYellow = 2131558479;
        public static final int sdmmBgGray = 2131558480;
        public static final int sdmmBlack = 2131558481;
        public static final int sdmmBlue = 2131558482;
        public static final int sdmmBlue2 = 2131558483;
        public static final int sdmmGray = 2131558484;
        public static final int sdmmGreen = 2131558485;
        public static final int sdmmMidGray = 2131558486;
        public static final int sdmmRed = 2131558487;
        public static final int sdmmRed2 = 2131558488;
        public static final int sdmmWhite = 2131558489;
        public static final int sdmmYellow = 2131558490;
        public static final int selectorItemBackground = 2131558491;
        public static final int selectorItemHighlight = 2131558492;
        public static final int selectorMarketBackground = 2131558493;
        public static final int selectorMarketSeeMore = 2131558494;
        public static final int selectorWarningBackground = 2131558495;
        public static final int selectorWarningTextBackground = 2131558496;
        public static final int solid_white = 2131558497;
        public static final int text_hairline = 2131558498;
        public static final int text_shadow_color_light = 2131558499;
        public static final int timestamp_color = 2131558500;
        public static final int transparent = 2131558501;
        public static final int unread_bgcolor = 2131558502;
        public static final int widget_loading = 2131558503;
        public static final int widget_sender_text_color_read = 2131558504;
        public static final int widget_sender_text_color_unread = 2131558505;
        public static final int widget_subject_text_color_read = 2131558506;
        public static final int widget_subject_text_color_unread = 2131558507;
        public static final int widget_unread_text = 2131558508;
        public static final int common_signin_btn_text_dark = 2131558509;
        public static final int common_signin_btn_text_light = 2131558510;
    }
    public static final class array {
        public static final int appIcons                   = 2131427328;
        public static final int appNames                   = 2131427329;
        public static final int appPackages                = 2131427330;
        public static final int appURL                     = 2131427331;
        public static final int carrier_properties         = 2131427332;
        public static final int config_autoBrightnessButtonBacklightValues = 2131427333;
        public static final int config_autoBrightnessKeyboardBacklightValues = 2131427334;
        public static final int config_autoBrightnessLcdBacklightValues = 2131427335;
        public static final int config_autoBrightnessLevels = 2131427336;
        public static final int config_callBarringMMI      = 2131427337;
        public static final int config_cdma_dun_supported_types = 2131427338;
        public static final int config_data_usage_network_types = 2131427339;
        public static final int config_defaultNotificationVibePattern = 2131427340;
        public static final int config_disabledUntilUsedPreinstalledImes = 2131427341;
        public static final int config_keyboardTapVibePattern = 2131427342;
        public static final int config_locationProviderPackageNames = 2131427343;
        public static final int config_longPressVibePattern = 2131427344;
        public static final int config_masterVolumeRamp    = 2131427345;
        public static final int config_mobile_hotspot_provision_app = 2131427346;
        public static final int config_notificationFallbackVibePattern = 2131427347;
        public static final int config_notificationScorers = 2131427348;
        public static final int config_oemUsbModeOverride  = 2131427349;
        public static final int config_onlySingleDcAllowed = 2131427350;
        public static final int config_operatorConsideredNonRoaming = 2131427351;
        public static final int config_protectedNetworks   = 2131427352;
        public static final int config_safeModeDisabledVibePattern = 2131427353;
        public static final int config_safeModeEnabledVibePattern = 2131427354;
        public static final int config_sameNamedOperatorConsideredRoaming = 2131427355;
        public static final int config_scrollBarrierVibePattern = 2131427356;
        public static final int config_serialPorts         = 2131427357;
        public static final int config_sms_enabled_locking_shift_tables = 2131427358;
        public static final int config_sms_enabled_single_shift_tables = 2131427359;
        public static final int config_statusBarIcons      = 2131427360;
        public static final int config_tether_bluetooth_regexs = 2131427361;
        public static final int config_tether_dhcp_range   = 2131427362;
        public static final int config_tether_upstream_types = 2131427363;
        public static final int config_tether_usb_regexs   = 2131427364;
        public static final int config_tether_wifi_regexs  = 2131427365;
        public static final int config_tether_wimax_regexs = 2131427366;
        public static final int config_twoDigitNumberPattern = 2131427367;
        public static final int config_usbHostBlacklist    = 2131427368;
        public static final int config_virtualKeyVibePattern = 2131427369;
        public static final int default_smiley_names       = 2131427370;
        public static final int default_smiley_texts       = 2131427371;
        public static final int emailAddressTypes          = 2131427372;
        public static final int empty_subject_strings      = 2131427373;
        public static final int imAddressTypes             = 2131427374;
        public static final int imProtocols                = 2131427375;
        public static final int networkAttributes          = 2131427376;
        public static final int organizationTypes          = 2131427377;
        public static final int phoneTypes                 = 2131427378;
        public static final int postalAddressTypes         = 2131427379;
        public static final int pref_entries_input_type    = 2131427380;
        public static final int pref_mms_notification_vibrate_pattern_entries = 2131427381;
        public static final int pref_mms_notification_vibrate_pattern_values = 2131427382;
        public static final int pref_templates_gestures_sensitivity_entries = 2131427383;
        public static final int pref_templates_gestures_sensitivity_values = 2131427384;
        public static final int pref_unicode_stripping_entries = 2131427385;
        public static final int pref_unicode_stripping_values = 2131427386;
        public static final int pref_values_input_type     = 2131427387;
        public static final int radioAttributes            = 2131427388;
        public static final int select_dialog_items        = 2131427389;
        public static final int send_delay_duration_entries = 2131427390;
        public static final int send_delay_duration_values = 2131427391;
    }
    public static final class dimen {
        public static final int ad_button_height = 2131230723;
        public static final int ad_button_padding_left = 2131230724;
        public static final int ad_button_width = 2131230725;
        public static final int avatar_width_height = 2131230740;
        public static final int banner_m_space = 2131230741;
        public static final int banner_s_space = 2131230742;
        public static final int bottomMsgPadding = 2131230743;
        public static final int chip_height = 2131230744;
        public static final int chip_padding = 2131230745;
        public static final int chip_text_size = 2131230746;
        public static final int config_minScalingSpan = 2131230747;
        public static final int config_minScalingTouchMajor = 2131230748;
        public static final int config_prefDialogWidth = 2131230749;
        public static final int config_viewConfigurationTouchSlop = 2131230750;
        public static final int control_button_height = 2131230726;
        public static final int control_button_max_width_height = 2131230751;
        public static final int control_button_min_width_height = 2131230752;
        public static final int control_button_width = 2131230727;
        public static final int input_text_height = 2131230753;
        public static final int input_text_height_adjusted = 2131230754;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230755;
        public static final int launcher_size = 2131230720;
        public static final int leftMsgPadding = 2131230756;
        public static final int lightbox_bottom_margin = 2131230728;
        public static final int lightbox_fullscreen_companion_top_margin = 2131230729;
        public static final int lightbox_height = 2131230730;
        public static final int lightbox_minimize_button_height = 2131230731;
        public static final int lightbox_minimize_button_right_margin = 2131230732;
        public static final int lightbox_minimize_button_top_margin = 2131230733;
        public static final int lightbox_minimize_button_width = 2131230734;
        public static final int lightbox_replay_button_height = 2131230735;
        public static final int lightbox_replay_button_width = 2131230736;
        public static final int lightbox_right_margin = 2131230737;
        public static final int lightbox_top_margin = 2131230738;
        public static final int lightbox_width = 2131230739;
        public static final int line_spacing_extra = 2131230757;
        public static final int message_item_avatar_on_right_text_indent = 2131230758;
        public static final int message_item_text_padding_left_right = 2131230759;
        public static final int message_item_text_padding_top = 2131230760;
        public static final int mms_inline_attachment_size = 2131230761;
        public static final int mraid_resize_close_area_size = 2131230762;
        public static final int qm_dialog_button_bar_height = 2131230721;
        public static final int qm_message_height = 2131230722;
        public static final int rightMsgPadding = 2131230763;
        public static final int topMsgPadding = 2131230764;
        public static final int widget_margin_bottom = 2131230765;
        public static final int widget_margin_left = 2131230766;
        public static final int widget_margin_right = 2131230767;
        public static final int widget_margin_top = 2131230768;
    }
}
