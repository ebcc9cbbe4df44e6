/*
 * Runs one non-blocking socket connection through a singleton. connect opens it, and start runs
 * run on a new thread, which selects for reads and cuts the byte stream into packets made of a
 * 2-byte length, a 2-byte command and a body. Each packet is decoded by the decoder that
 * DecoderFactory returns for its command and passed to the first registered handler that accepts
 * that command. write sends an encoded request from the caller's thread.
 */
package com.welvalin.io;

import com.welvalin.Value;
import com.welvalin.decoder.Decoder;
import com.welvalin.decoder.DecoderFactory;
import com.welvalin.encoder.Encoder;
import com.welvalin.handler.Handler;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

//提供网络数据接口
public class IOSession implements Runnable {
	private static final IOSession session = new IOSession();
	private SocketChannel client;
	private Selector selector;
	private ByteBuffer buffer = ByteBuffer.allocate(BUFSIZE);
	public static boolean isRun;
	// Copied on write: the UI thread adds and removes handlers while the read thread walks them.
	public static CopyOnWriteArrayList<Handler> list;

	public static IOSession getIOSession() {
		return session;
	}

	private IOSession() {
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		list = new CopyOnWriteArrayList<Handler>();
	}
	
	public void clearsessionlist(){ 
		list.clear();
	}

	public int getHandlersize(){
		return list.size();
	}
	
	public void addHandler(Handler handler) {
		list.add(handler);
	}

	public void removeHandler(Handler handler) {
		list.remove(handler);
	}

	/**
	 * Only the first handler whose canHandle accepts cmd receives obj. If no handler accepts it,
	 * the packet is dropped silently.
	 */
	public void handle(short cmd, Object obj) {
		for (Handler handle : list) {
			if (handle.canHandle(cmd)) {
				handle.handle(obj);
				break;
			}
		}
	}

	public void connect(String ip, int port) throws IOException {
		client = SocketChannel.open();
		// A new connection starts on an empty buffer, whatever the last one left in it.
		((Buffer) buffer).clear();

		try {
			// Connects in blocking mode with a 10-second timeout and only then switches to
			// non-blocking so the selector can be used. A failed connect closes the channel before
			// rethrowing.
			client.socket().connect(new InetSocketAddress(ip, port), 10000);
		} catch (IOException e) {
			client.close();
			throw e;
		}
		client.configureBlocking(false);
		selector = Selector.open();
		client.register(selector, SelectionKey.OP_READ);

		isRun = true;
	}

	public void _close() throws IOException {
		client.close();
		selector.close();
	}

	public void write(Encoder encoder) throws IOException {
		encoder.encoder();
		System.out.println("encoder ==="+encoder);
		// The channel is non-blocking: a write may take only part of the packet.
		while (encoder.getBuffer().hasRemaining())
			client.write(encoder.getBuffer());
	}

	private static final int BUFSIZE = 1024;

	private void read() throws IOException {
		int r = client.read(buffer);
		if(r==0||buffer.limit()<Value.HEADLEN) {
			return;
		}
		// -1 means the peer closed; handlers get Value.CLOSE with null.
		if(r==-1) {
			System.out.println("session \ufffd\ufffdIOSession\ufffd\u0439\u0631\ufffd");
			isRun = false;
			handle(Value.CLOSE,null);
			_close();
			return;
		}
		((Buffer) buffer).flip();
		for (;;) {
			int size = buffer.limit() - buffer.position();
			if(size==0) {
				((Buffer) buffer).clear();
				break;
			}
			// Fewer bytes remain than a full header, so they are kept at the front of the buffer
			// until the next read completes them.
			if(size<Value.HEADLEN) {
				moveToHead(size, buffer.position());
				break;
			}
			short pglen = buffer.getShort();
			short cmd = buffer.getShort();
			System.out.println("cmd ==="+cmd);
			// A length below the header size or above the 1024-byte buffer could never be parsed,
			// so the stream is treated as broken. run turns this exception into Value.ERR_NET.
			if(pglen < Value.HEADLEN || pglen > BUFSIZE) {
				throw new IOException("invalid packet length " + pglen);
			}
			if(pglen > size) {
				// Packet incomplete: step back over the header so it is kept with its body.
				moveToHead(size,buffer.position()-Value.HEADLEN);
				break;
			}else {
				// Example: a 10-byte packet whose header starts at 0 gets limit 10 while decoding,
				// so the decoder cannot read into the next packet. The position then moves to 10,
				// whatever the decoder consumed.
				int start = buffer.position() - Value.HEADLEN;
				int limit = buffer.limit();
				Decoder decoder = DecoderFactory.getDecoder(cmd);
				((Buffer) buffer).limit(start + pglen);
				try {
					decoder.decode(buffer);
				} catch (BufferUnderflowException e) {
					throw new IOException("truncated packet, cmd " + cmd);
				} finally {
					((Buffer) buffer).limit(limit);
				}
				((Buffer) buffer).position(start + pglen);
				handle(cmd, decoder);
			}
		}		
	}
	// Moves the unread remainder to the start of the buffer so the next read appends to it
	private void moveToHead(final int size, int start) {
		// Copies forward from start to index 0. Since start is positive here, the source index
		// stays ahead of the destination and no uncopied byte is overwritten. The buffer is then
		// left in write mode just after the kept bytes.
		if(start!=0) {
			byte[] b = buffer.array();
			for(int i = 0 ;i<size;i++) {
				b[i] = b[start];
				start++;
			}
		}
		((Buffer) buffer).position(size);
		((Buffer) buffer).limit(BUFSIZE);
	}
	
	@Override
	public void run() {
		System.out.println("begin run");
		try{
			while (isRun) {
				System.out.println("begin slect");
				// A 15-second timeout with no readable data closes the connection and ends the
				// thread without notifying handlers. A wakeup from close() reaches the same path.
				int ss = selector.select(15000);
				if(ss < 1) {
					_close();
					return;
				}
				Iterator<SelectionKey> it = selector.selectedKeys().iterator();
				while (it.hasNext()) {
					SelectionKey sk = it.next();
					// The key must be removed from the selected set, or the next select would
					// report it again.
					it.remove();
					if (sk.isReadable())
						read();
				}
			}
		}catch(IOException e){
			handle(Value.ERR_NET, e); //异常断开
			try {
				System.out.println("net err");
				e.printStackTrace();
				_close();
			} catch (IOException e1) {}
		}
	}

	public void close() {
		isRun = false;
		selector.wakeup();
	}

	public void start() {
		new Thread(this).start();
	}

}
