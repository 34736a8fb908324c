/*
 * Puts an in-memory Buffer in front of a downstream Sink. Each write method appends to the buffer
 * and then calls emitCompleteSegments, which passes only bytes in full segments downstream and
 * keeps a partial tail buffered until flush or close. Every write, flush and emit throws
 * IllegalStateException("closed") once closed is set. close pushes the remaining bytes, closes the
 * sink and rethrows the first failure it met.
 */
package okio;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {
    /**
     * Set only by close, and set even when close fails.
     */
    public boolean closed;
    public final Sink sink;
    public final Buffer buffer;

    public RealBufferedSink(Sink sink) {
        this.sink = sink;
        this.buffer = new Buffer();
    }

    @Override
    public Buffer buffer() {
        return this.buffer;
    }

    @Override
    public void close() {
        // Repeated calls return at once, so the sink is closed at most once.
        if (this.closed) {
            return;
        }
        // The sink is closed even if the final write fails; a write error is kept over any later
        // close error, so the first failure is the one rethrown.
        Throwable error = null;
        try {
            long size = this.buffer.size;
            if (size > 0) {
                this.sink.write(this.buffer, size);
            }
        } catch (Throwable writeError) {
            error = writeError;
        }
        try {
            this.sink.close();
        } catch (Throwable closeError) {
            if (error == null) {
                error = closeError;
            }
        }
        this.closed = true;
        if (error != null) {
            // The method throws itself; the throw form only lets the compiler see that control
            // ends here.
            throw sneakyThrow(error);
        }
    }

    /**
     * Writes completeSegmentByteCount bytes, so with one full segment and a few bytes more, only
     * the full segment goes out and the rest waits in the buffer.
     */
    public BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            long count = this.buffer.completeSegmentByteCount();
            if (count > 0) {
                this.sink.write(this.buffer, count);
            }
            return this;
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public void flush() {
        if (!this.closed) {
            long size = this.buffer.size;
            if (size > 0) {
                this.sink.write(this.buffer, size);
            }
            // Unlike emitCompleteSegments, this pushes every buffered byte, including a partial
            // segment, before flushing the downstream sink.
            this.sink.flush();
            return;
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    /**
     * Reads up to 8192 bytes per call until the source returns -1 and returns the sum; reads of
     * 8192, 8192 and 3616 give 20000. Full segments are emitted as it goes, but the tail stays
     * buffered until flush or close.
     */
    public final long readAll(Source source) {
        long total = 0;
        while (true) {
            long read = source.read(this.buffer, 8192L);
            if (read == -1) {
                return total;
            }
            total += read;
            emitCompleteSegments();
        }
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public BufferedSink write(ByteString byteString) {
        if (!this.closed) {
            this.buffer.write(byteString);
            return emitCompleteSegments();
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public BufferedSink x(long value) {
        if (!this.closed) {
            this.buffer.Y(value);
            return emitCompleteSegments();
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        if (!this.closed) {
            this.buffer.writeUtf8(string);
            return emitCompleteSegments();
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public void write(Buffer source, long byteCount) {
        if (!this.closed) {
            this.buffer.write(source, byteCount);
            emitCompleteSegments();
            return;
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public BufferedSink write(byte[] source) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(source, 0, source.length);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(byte[] source, int offset, int byteCount) {
        if (!this.closed) {
            this.buffer.write(source, offset, byteCount);
            return emitCompleteSegments();
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public int write(ByteBuffer source) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed");
        }
        // Returns the byte count reported by the buffer, not the number of bytes emitted
        // downstream.
        int result = this.buffer.write(source);
        emitCompleteSegments();
        return result;
    }

    @Override
    public BufferedSink H(long value) {
        if (!this.closed) {
            this.buffer.H(value);
            return emitCompleteSegments();
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public BufferedSink h(int value) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed");
        }
        this.buffer.Z(value);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink f(int value) {
        if (!this.closed) {
            this.buffer.a0(value);
            return emitCompleteSegments();
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public BufferedSink k(int value) {
        if (!this.closed) {
            this.buffer.W(value);
            return emitCompleteSegments();
        }
        throw new IllegalStateException("closed");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
