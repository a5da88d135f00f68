/*
 * Static helpers that move documents between the server, the app's private storage and other apps.
 * Files the user picks or shoots with the camera are copied to or found under the "upload"
 * directory and handed back as DocumentDraft values. Server documents are either downloaded into
 * the "download" directory by an ActivityHolder task or opened straight through a view intent.
 * Permission requests use fixed request codes (8, 9, 11, 16, 17), which handlePermissionResult and
 * handleCameraPermissionResult map back to the action that asked for them. startCameraCapture
 * returns a ScanState that the caller must keep and pass to handleActivityResult, so the photo
 * path can be found after the camera returns.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import androidx.core.app.ActivityCompat;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;

public abstract class AppResources
{
	/**
	 * Formats local date-times as "yyyyMMdd_HHmmss" and is used in cache and photo file names, so
	 * names made in different seconds differ.
	 */
	public static final DateTimeFormatter TIMESTAMP_FORMAT;

	static {
		DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
		builder.appendPattern("yyyyMMdd_HHmmss");
		TIMESTAMP_FORMAT = builder.toFormatter();
	}

	// Use a fixed list of mime types
	public static final List<String> ALLOWED_DOCUMENT_MIME_TYPES = Collections.unmodifiableList(
			Arrays.asList(
					"text/plain",
					"application/pdf",
					"text/csv",
					"text/comma-separated-values",
					"application/msword",
					"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
					"application/vnd.ms-excel",
					"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
					"application/vnd.ms-powerpoint",
					"application/vnd.openxmlformats-officedocument.presentationml.presentation",
					"application/vnd.openxmlformats-officedocument.presentationml.slideshow"
			)
	);

	/**
	 * These types are joined with ALLOWED_DOCUMENT_MIME_TYPES in startCameraCapture to filter the
	 * document picker.
	 */
	public static final List<String> ALLOWED_IMAGE_MIME_TYPES = Collections.unmodifiableList(
			Arrays.asList(
				"image/jpeg",
				"image/x-ms-bmp",
				"image/gif",
				"image/png",
				"image/tiff"
			)
	);

	/**
	 * Returns the running download task only when a download had to be started. Viewing directly,
	 * or asking for storage permission with code 8 (resumed by handlePermissionResult), yields
	 * null.
	 */
	@Nullable
	public static ActivityHolder openDocument(Activity activity, Dokument doc,
			SambesiMobile sambesiMobile, DatabaseHelper databaseHelper, @Nullable Runnable onCompleted)
	{
		if (UserStore.hasStoragePermission(activity)) {
			// Cloud documents are opened directly
			if (doc.getDokumentquelle() == 3) {
				viewDocument(activity, doc);
				return null;
			}

			File file = getDownloadFile(activity, doc.getDateipfad());
			// Documents not flagged as downloads (isDownload != 1) open from their own path.
			// Downloads open only when they are marked complete and the local copy still exists;
			// otherwise they are fetched again.
			if (doc.getIsDownload() != 1 || (doc.getDownloadCompleted() == 1 && file.exists())) {
				viewDocument(activity, doc);
			} else {
				return downloadDocument(activity, doc, sambesiMobile, databaseHelper, onCompleted);
			}
		} else {
			UserStore.requestStoragePermission(activity, 8);
		}

		return null;
	}

	/**
	 * Joins the segments with "/" under the base's absolute path, e.g. base /data/files with
	 * "download" and "a.pdf" gives /data/files/download/a.pdf.
	 */
	public static File resolveFile(File base, String... segments)
	{
		String paths = TextUtils.join("/", segments);
		return new File(base.getAbsolutePath() + "/" + paths);
	}

	public static String copyUriToFile(Uri uri, ContentResolver cr, File cacheFileDir,
			String cacheFileName) throws IOException
	{
		File file = resolveFile(cacheFileDir, cacheFileName);
		// The canonical target must start with the canonical directory plus a separator. So a name
		// like "../x", which resolves outside cacheFileDir, or one that resolves to the directory
		// itself, is rejected before anything is written.
		String basePath = cacheFileDir.getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("Invalid file name: " + cacheFileName);
		}
		// Copies in 1024-byte chunks, and try-with-resources closes both streams even when the
		// copy throws; the absolute path of the copy is returned.
		try (InputStream in = cr.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
		}
		return file.getAbsolutePath();
	}

	/**
	 * Returns null when the provider has no row for the uri or the file exceeds the size limit.
	 * Otherwise it copies the content into the upload directory under a timestamped name and pairs
	 * the original display name with the copy's path.
	 */
	@Nullable
	public static DocumentDraft readDocumentInfo(Uri uri, ContentResolver cr, OnlineAwareActivity ctx)
			throws IOException
	{
		try (Cursor cur = cr.query(uri, new String[] {
				OpenableColumns.DISPLAY_NAME,
				OpenableColumns.SIZE
		}, null, null, null)) {
			if (cur == null || !cur.moveToFirst()) {
				return null;
			}

			String fileName = cur.getString(cur.getColumnIndex(OpenableColumns.DISPLAY_NAME));
			long fileSize = cur.getLong(cur.getColumnIndex(OpenableColumns.SIZE));

			// Prevent files greater than 20MB
			if (fileSize > 1024*1024*20) {
				// The limit is 1024*1024*20 = 20,971,520 bytes, so a file of exactly that size
				// passes. The dialog only informs the user: the method returns null at once
				// without waiting for it.
				AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);
				dialog.setTitle(ctx.getString(R.string.uploadLargeFileWarningTitle));
				dialog.setMessage(ctx.getString(R.string.uploadLargeFileWarningMessage));
				dialog.setPositiveButton(ctx.getString(R.string.OK), new DismissDialogListener(1));
				dialog.show();
				return null;
			}

			String cacheFileName = buildCacheFileName(fileName);
			File cacheFileDir = getUploadDir(ctx);

			String fullPath = copyUriToFile(uri, cr, cacheFileDir, cacheFileName);
			return new DocumentDraft(fileName, fullPath);
		}
	}

	/**
	 * Deletes children before their directory, since File.delete removes only empty directories; a
	 * path that does not exist is a no-op.
	 */
	public static void deleteRecursively(File fileOrDir)
	{
		if (!fileOrDir.exists()) {
			return;
		}

		if (fileOrDir.isDirectory()) {
			for (File child : fileOrDir.listFiles()) {
				deleteRecursively(child);
			}
		}

		fileOrDir.delete();
	}

	/**
	 * Needs storage permission, otherwise it requests it with code 9 and returns null. It also
	 * needs a logged-in session, otherwise it shows a toast and returns null.
	 */
	public static ActivityHolder downloadDocument(Activity activity, Dokument doc, SambesiMobile sambesiMobile,
			DatabaseHelper databaseHelper, @Nullable Runnable onCompleted)
	{
		try {
			if (UserStore.hasStoragePermission(activity)) {
				if (!sambesiMobile.loggedIn) {
					Toast.makeText(activity, activity.getString(R.string.serviceNotAvailable), Toast.LENGTH_SHORT)
							.show();
					return null;
				}

				// Fixes the requested orientation to the current one before the download task
				// starts.
				activity.setRequestedOrientation(ActionBarCompat.getCurrentOrientation(activity));
				ActivityHolder asyncTask = new ActivityHolder(activity, databaseHelper, doc, onCompleted);

				// Sets shared state on sambesiMobile before execute: the running flag, and a weak
				// reference to the progress dialog, which does not keep the dialog alive.
				sambesiMobile.isTaskRunning = true;
				sambesiMobile.contextRef = new WeakReference<ProgressDialog>(
						createProgressDialog(activity, asyncTask));

				// Task arguments, in order: the download URL with the URL-encoded server document
				// id appended, the document's file path, and the local id as a string.
				asyncTask.execute(new String[] {
						sambesiMobile.buildDownloadUrl() + URLEncoder.encode(doc.getIdDokumentSambesi() + "", "UTF-8"),
						doc.getDateipfad(), doc.getId() + ""});
				return asyncTask;
			} else {
				UserStore.requestStoragePermission(activity, 9);
			}
		} catch (UnsupportedEncodingException uee) {
			// UTF-8 is always available
		}
		return null;
	}

	/**
	 * Prefers a bitmap decoded from a completed download. If there is none or BitmapLoader returns
	 * null, it picks a bundled icon: the cloud icon for source 3, the file icon for completed
	 * downloads, and the attachment icon otherwise.
	 */
	public static Bitmap getDocumentThumbnail(Context context, Dokument doc)
	{
		File file = getDownloadFile(context, doc.getDateipfad());
		Bitmap bitmap = null;
		if (doc.getDownloadCompleted() == 1 && file.exists()) {
			bitmap = BitmapLoader.load(file);
		}
		if (bitmap == null) {
			// Choose custom image depending on source

			int imageRes = R.drawable.ic_action_attachment_grey_large;
			if (doc.getDokumentquelle() == 3) {
				imageRes = R.drawable.ic_cloudfolder_large;
			} else if (doc.getDownloadCompleted() == 1) {
				imageRes = R.drawable.ic_action_file_grey_large;
			}

			bitmap = BitmapFactory.decodeResource(context.getResources(), imageRes);
		}
		return bitmap;
	}

	/**
	 * Puts a timestamp between the base name and the lower-cased extension, e.g. "Report.PDF"
	 * becomes "Report$$<yyyyMMdd_HHmmss>$$.pdf". Only the last dot counts, so "a.tar.gz" keeps
	 * "a.tar" as base, and a name without a dot becomes "name$$<timestamp>$$".
	 */
	public static String buildCacheFileName(String fileName)
	{
		int lastDotIndex = fileName.lastIndexOf('.');
		if (lastDotIndex < 0) {
			return fileName + "$$" + TIMESTAMP_FORMAT.format(LocalDateTime.now()) + "$$";
		}
		String ext = fileName.substring(lastDotIndex + 1).toLowerCase();
		String base = fileName.substring(0, lastDotIndex);

		return base + "$$" + TIMESTAMP_FORMAT.format(LocalDateTime.now()) + "$$." + ext;
	}

	/**
	 * Creates "upload" under the app's files directory on first use; mkdir creates only that one
	 * level.
	 */
	public static File getUploadDir(Context context)
	{
		File dir = resolveFile(context.getFilesDir(), "upload");
		if (!dir.exists()) {
			dir.mkdir();
		}
		return dir;
	}

	public static File getDownloadDir(Context context)
	{
		File dir = resolveFile(context.getFilesDir(), "download");
		if (!dir.exists()) {
			dir.mkdir();
		}
		return dir;
	}

	/**
	 * Builds the path only: unlike getDownloadDir it neither creates the directory nor checks that
	 * the file exists.
	 */
	public static File getDownloadFile(Context context, String fileName)
	{
		return resolveFile(context.getFilesDir(), "download", fileName);
	}

	/**
	 * A camera result is recognised by a null intent or by the action "inline-data" or
	 * ACTION_IMAGE_CAPTURE. A picked uri is used unless the result looks like a camera result and
	 * scanState carries a uri; consumer is called at most once, and only with a draft.
	 */
	public static void handleActivityResult(OnlineAwareActivity activity, int resultCode,
			@Nullable ScanState scanState, Intent data, ContentResolver cr, ValueConsumer<DocumentDraft> consumer)
	{
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		try {
			boolean isCameraResult =
				data == null ||
				(data.getAction() != null && data.getAction().equals("inline-data")) ||
				(MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction()));

			DocumentDraft document = null;
			String cameraFilePath = null;
			// A camera result takes the path stored when the capture was started; the returned
			// intent itself is not read for it.
			if (isCameraResult && scanState != null && scanState.uri != null) {
				cameraFilePath = scanState.path;
			} else if (data != null) {
				Uri selectedUri = data.getData();

				// Handle results from document picker
				if (selectedUri != null) {
					document = readDocumentInfo(selectedUri, cr, activity);
				} else if (scanState != null && scanState.path != null) {
					// Fall back to the path of the previously started camera capture
					cameraFilePath = scanState.path;
				}
			}

			// Handle photos shot with the camera
			if (cameraFilePath != null && document == null) {
				File file = new File(cameraFilePath);
				// Uses the same 20,971,520-byte limit as readDocumentInfo; an oversized photo only
				// produces the warning dialog and no draft.
				if (file.length() > 1024 * 1024 * 20) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
					dialog.setTitle(activity.getString(R.string.uploadLargeFileWarningTitle));
					dialog.setMessage(activity.getString(R.string.uploadLargeFileWarningMessage));
					dialog.setPositiveButton(activity.getString(R.string.OK), new DismissDialogListener(1));
					dialog.show();
				} else {
					document = new DocumentDraft(file.getName(), file.getAbsolutePath());
				}
			}

			if (document != null) {
				consumer.accept(document);
			}
		} catch (Exception e) {
			// Unable to handle exception
		}
	}

	/**
	 * Routes a permission result back to the action that requested it: 8 reopens through
	 * openDocument and 9 restarts downloadDocument (either may return the new task), 10 runs
	 * callback, and 11 views the document. A denied or empty result shows the missing-permission
	 * toast, and the method returns null.
	 */
	@Nullable
	public static ActivityHolder handlePermissionResult(FragmentActivity activity, Dokument doc,
		int requestCode, int[] grantResults, SambesiMobile sambesiMobile, DatabaseHelper databaseHelper,
		Runnable callback)
	{
		switch (requestCode) {
		case 8:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				return openDocument(activity, doc, sambesiMobile, databaseHelper, callback);
			}
			Toast.makeText(activity, activity.getString(R.string.missingStoragePermission), Toast.LENGTH_LONG)
				.show();
			break;
		case 9:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				return downloadDocument(activity, doc, sambesiMobile, databaseHelper, callback);
			}
			Toast.makeText(activity, activity.getString(R.string.missingStoragePermission), Toast.LENGTH_LONG)
				.show();
			break;
		case 10:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				callback.run();
			} else {
				Toast.makeText(activity, activity.getString(R.string.missingStoragePermission), Toast.LENGTH_LONG)
					.show();
			}
			break;
		case 11:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				viewDocument(activity, doc);
			} else {
				Toast.makeText(activity,
						activity.getString(R.string.missingStoragePermission),
						Toast.LENGTH_LONG
				).show();
			}
			break;
		}
		return null;
	}

	/**
	 * Codes 16 (storage) and 17 (camera) both retry startCameraCapture, which checks both
	 * permissions again and may request again. The returned ScanState should replace the caller's
	 * previous one, and a denial shows a toast for the matching permission.
	 */
	@Nullable
	public static ScanState handleCameraPermissionResult(OnlineAwareActivity activity, int requestCode,
	                                                    int[] grantResults)
	{
		switch (requestCode) {
		case 16:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				return startCameraCapture(activity);
			}
			Toast.makeText(activity,
					activity.getString(R.string.missingStoragePermission),
					Toast.LENGTH_LONG
			).show();
			break;
		case 17:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				return startCameraCapture(activity);
			}
			Toast.makeText(activity,
					activity.getString(R.string.missingCameraPermission),
					Toast.LENGTH_LONG
			).show();
		}
		return null;
	}

	/**
	 * Cloud documents (source 3) open their path as a URL, and others go through launchViewIntent.
	 * Any exception, such as no app handling the type, becomes an error toast instead of
	 * propagating.
	 */
	public static void viewDocument(Activity activity, @Nullable Dokument doc)
	{
		if (doc == null) {
			return;
		}
		try {
			if (doc.getDokumentquelle() == 3) {
				openUrl(activity, doc.getDateipfad());
				return;
			}

			launchViewIntent(activity, doc);
		} catch (Exception e) {
			// Unable to open documents
			Toast.makeText(activity, activity.getString(R.string.errorCanNotOpenDocument), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Unlike viewDocument, this checks storage permission first. When it is missing, it requests
	 * code 11 and returns without opening, leaving handlePermissionResult to show the document
	 * once permission is granted.
	 */
	public static void viewDocumentFromFragment(androidx.fragment.app.Fragment fragment, @Nullable Dokument doc)
	{
		if (doc == null) {
			return;
		}
		try {
			if (doc.getDokumentquelle() == 3) {
				openUrl(fragment.requireActivity(), doc.getDateipfad());
				return;
			}

			boolean hasStoragePermission = UserStore.hasStoragePermission(fragment.getActivity());
			if (!hasStoragePermission) {
				UserStore.requestStoragePermissionForFragment(11, fragment);
			}

			if (hasStoragePermission) {
				launchViewIntent(fragment.requireActivity(), doc);
			}
		} catch (Exception e) {
			// Unable to open documents
			Toast.makeText(fragment.getActivity(),
					fragment.getString(R.string.errorCanNotOpenDocument),
					Toast.LENGTH_SHORT
			).show();
		}
	}

	public static void launchViewIntent(Activity activity, Dokument doc)
	{
		String pathName = doc.getIsDownload() == 1
				? AppResources.getDownloadFile(activity, doc.getDateipfad()).getAbsolutePath()
				: doc.getDateipfad();

		String extension = pathName.substring(pathName.lastIndexOf('.') + 1).toLowerCase();
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		if (mimeType == null) {
			mimeType = "*/*";
		}

		// Open file with view intent
		Uri uri = FileProvider.getUriForFile(activity, "ch.zenvovan.fileprovider", new File(pathName));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, mimeType);
		// Gives the receiving app temporary read access to the FileProvider content uri.
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivity(intent);
	}

	/**
	 * Returns null after requesting storage (code 16) or camera (code 17) permission. Only when
	 * both are held does it prepare the photo file location, start the chooser with request code 1
	 * and return the ScanState for handleActivityResult.
	 */
	public static ScanState startCameraCapture(Activity activity)
	{
		if (!UserStore.hasStoragePermission(activity)) {
			String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
					? UserStore.MEDIA_CAMERA_PERMISSIONS
					: UserStore.STORAGE_CAMERA_PERMISSIONS;
			ActivityCompat.requestPermissions(activity, permissions, 16);
			return null;
		}

		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CAMERA },
					17);
			return null;
		}

		LocalDateTime now = LocalDateTime.now();

		// mkdirs creates both "upload" and "foto" if they are missing.
		File cacheFileDir = resolveFile(activity.getFilesDir(), "upload", "foto");
		if (!cacheFileDir.exists()) {
			cacheFileDir.mkdirs();
		}

		String cacheFileName = MessageFormatter.format("Picture_", now.format(TIMESTAMP_FORMAT), ".jpg");
		File cacheFile = new File(cacheFileDir, cacheFileName);

		Uri outputFileUri = FileProvider.getUriForFile(activity, "ch.zenvovan.fileprovider", cacheFile);
		String outputFilePath = cacheFile.getAbsolutePath();
		ScanState scanState = new ScanState(outputFileUri, outputFilePath);

		Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

		List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(
				captureIntent, PackageManager.MATCH_DEFAULT_ONLY);

		// Grants read and write access on the output uri to every package that can handle the
		// capture intent, because the camera app writes the photo into this FileProvider location.
		for (ResolveInfo resolveInfo : resInfoList) {
			activity.grantUriPermission(resolveInfo.activityInfo.packageName, scanState.uri,
			                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}

		Intent photoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		Intent getContentIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
		getContentIntent.setType("*/*");

		// Restrict the document picker to the allowed documents and images
		List<String> mimeTypes = new ArrayList<>(ALLOWED_DOCUMENT_MIME_TYPES);
		mimeTypes.addAll(ALLOWED_IMAGE_MIME_TYPES);
		getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[mimeTypes.size()]));

		// The gallery pick is the chooser's main intent, and camera capture and the filtered
		// document picker are added as extra initial choices.
		Intent chooserIntent = Intent.createChooser(photoIntent, activity.getString(R.string.imageFromImport));
		chooserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{ captureIntent, getContentIntent });
		activity.startActivityForResult(chooserIntent, 1);

		return scanState;
	}

	/**
	 * Empty URLs are ignored silently and malformed ones get a toast. A valid URL opens only if
	 * some activity resolves it; otherwise nothing happens.
	 */
	public static void openUrl(Activity activity, String url)
	{
		if (StringUtils.isEmpty(url)) {
			return;
		}

		if (!URLUtil.isValidUrl(url)) {
			Toast.makeText(activity,
					activity.getString(R.string.invalidUrl),
					Toast.LENGTH_SHORT
			).show();
			return;
		}

		Uri webpage = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

		if (intent.resolveActivity(activity.getPackageManager()) != null) {
			activity.startActivity(intent);
		}
	}

	/**
	 * Shows a horizontal progress dialog from 0 to 100 at once. With a task it is cancelable and
	 * cancellation goes to ProgressCancelListener; without one it cannot be cancelled. The
	 * negative button always gets a DialogDismissHandler, even when asyncTask is null.
	 */
	public static ProgressDialog createProgressDialog(Activity ctx, AsyncTask asyncTask)
	{
		ProgressDialog progressDialog = new ProgressDialog(ctx);
		progressDialog.setMessage(Html.fromHtml(ctx.getString(R.string.downloadDocument)));
		progressDialog.setIndeterminate(false);
		progressDialog.setMax(100);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

		if (asyncTask != null) {
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(new ProgressCancelListener(asyncTask));
		} else {
			progressDialog.setCancelable(false);
		}

		progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, ctx.getString(R.string.cancel), new DialogDismissHandler(1, asyncTask));
		progressDialog.show();

		return progressDialog;
	}
}
