/*
 * Writes a multipart/form-data body. Each text parameter becomes its own part, followed by each
 * file part added through addFilePart. Every part opens with the fixed boundary line, and the body
 * ends with the closing boundary. The length is reported unknown and the entity chunked, so the
 * body exists only through writeTo, and getContent refuses. File parts collect in a mutable list,
 * so addFilePart calls must come before writeTo for their data to be sent.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.hc.core5.function.Supplier;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.HttpEntity;

public final class MultipartEntity implements HttpEntity {

  /**
   * One file part as given to addFilePart; a null content type leaves out the Content-Type line
   * when the part is written.
   */
  public static final class FilePart {
    private final String mContentType;
    private final byte[] mData;
    private final String mFilename;
    private final String mName;

    public FilePart(String name, String contentType, String filename, byte[] data) {
      mName = name;
      mContentType = contentType;
      mFilename = filename;
      mData = data;
    }

    public String getContentType() {
      return mContentType;
    }

    public byte[] getData() {
      return mData;
    }

    public String getFilename() {
      return mFilename;
    }

    public String getName() {
      return mName;
    }
  }

  /**
   * The same string is advertised in getContentType, so the delimiters written here and the header
   * must stay identical.
   */
  private static final String BOUNDARY = "boundary_AaB03x";
  private static final byte[] CRLF = "\r\n".getBytes();
  private static final String CONTENT_TYPE_LINE = "Content-Type: %s\r\n";
  private static final byte[] DASHDASH = "--".getBytes();
  private static final String FILE_HDR_LINE = "Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"\r\n";
  private static final String PARAM_HDR_LINE = "Content-Disposition: form-data; name=\"%s\"\r\n";

  private final List<FilePart> mFileParts = new ArrayList<>();
  private final List<NameValuePair> mParams;

  public MultipartEntity(List<NameValuePair> params) {
    mParams = params;
  }

  /**
   * Opening delimiter for every part: two dashes, the boundary, then CRLF.
   */
  private void writeBoundary(OutputStream out) throws IOException {
    out.write(DASHDASH);
    out.write(BOUNDARY.getBytes());
    out.write(CRLF);
  }

  /**
   * Closing delimiter, written once after the last part: dashes on both sides of the boundary,
   * then CRLF.
   */
  private void writeClosingBoundary(OutputStream out) throws IOException {
    out.write(DASHDASH);
    out.write(BOUNDARY.getBytes());
    out.write(DASHDASH);
    out.write(CRLF);
  }

  @Override
  public void close() {
  }

  @Override
  public InputStream getContent() {
    throw new UnsupportedOperationException("This entity cannot be represented as an InputStream");
  }

  @Override
  public String getContentEncoding() {
    return null;
  }

  @Override
  public long getContentLength() {
    // -1 marks the length as unknown, matching the chunked transfer reported below.
    return -1;
  }

  @Override
  public String getContentType() {
    return "multipart/form-data; boundary=" + BOUNDARY;
  }

  @Override
  public Set<String> getTrailerNames() {
    return null;
  }

  @Override
  public Supplier<List<? extends org.apache.hc.core5.http.Header>> getTrailers() {
    return null;
  }

  @Override
  public boolean isChunked() {
    return true;
  }

  @Override
  public boolean isRepeatable() {
    // writeTo rebuilds the body from the stored lists each time, so it can be written again,
    // though it closes the stream it receives.
    return true;
  }

  @Override
  public boolean isStreaming() {
    return false;
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    // For a parameter f=json this loop writes "--boundary_AaB03x", CRLF, the form-data line naming
    // f, a blank line, then json and a CRLF.
    for (NameValuePair p : mParams) {
      writeBoundary(out);
      out.write(String.format(PARAM_HDR_LINE, p.getName()).getBytes());
      out.write(CRLF);
      // The value is encoded as UTF-8; the header lines use the platform default charset.
      out.write(p.getValue().getBytes(StandardCharsets.UTF_8));
      out.write(CRLF);
    }

    for (FilePart f : mFileParts) {
      writeBoundary(out);
      out.write(String.format(FILE_HDR_LINE, f.getName(), f.getFilename()).getBytes());
      if (f.getContentType() != null) {
        out.write(String.format(CONTENT_TYPE_LINE, f.getContentType()).getBytes());
      }
      // Blank line that ends the part headers; the raw file bytes follow.
      out.write(CRLF);
      byte[] data = f.getData();
      out.write(data);
      out.write(CRLF);
    }
    writeClosingBoundary(out);
    out.flush();
    // The stream passed in is closed here, so the caller can write nothing after the body.
    out.close();
  }

  public void addFilePart(String name, String mimeType, String filename, byte[] content) {
    mFileParts.add(new MultipartEntity.FilePart(name, mimeType, filename, content));
  }
}
