// Stand-in for App Inventor's component runtime (BluetoothClient): a serial-port (RFCOMM) connection to
// a paired device through the default Bluetooth adapter. Each failure fires BluetoothError.
package com.google.appinventor.components.runtime;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothClient extends AndroidNonvisibleComponent {
  private static final UUID SERIAL_PORT_PROFILE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

  private BluetoothSocket socket;

  public BluetoothClient(Form container) {
    super(container);
  }

  public boolean Enabled() {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    return adapter != null && adapter.isEnabled();
  }

  public boolean IsConnected() {
    return socket != null && socket.isConnected();
  }

  /** The paired devices, each as "address name". */
  public List<String> AddressesAndNames() {
    List<String> devices = new ArrayList<>();
    if (Enabled()) {
      for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices())
        devices.add(device.getAddress() + " " + device.getName());
    }
    return devices;
  }

  /** Connects to the address that begins the text ("address" or "address name"). */
  public boolean Connect(String address) {
    address = address.trim().split(" ", 2)[0];
    if (!BluetoothAdapter.checkBluetoothAddress(address))
      return error("Connect", "Invalid Bluetooth address: " + address);
    if (!Enabled())
      return error("Connect", "Bluetooth is not enabled");
    try {
      BluetoothSocket newSocket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
          .createRfcommSocketToServiceRecord(SERIAL_PORT_PROFILE);
      newSocket.connect();
      socket = newSocket;
      return true;
    } catch (IOException e) {
      return error("Connect", "Unable to connect to " + address + ": " + e.getMessage());
    }
  }

  public void SendText(String text) {
    if (!IsConnected()) {
      error("SendText", "Not connected to a Bluetooth device");
      return;
    }
    try {
      OutputStream out = socket.getOutputStream();
      out.write(text.getBytes(StandardCharsets.UTF_8));
      out.flush();
    } catch (IOException e) {
      error("SendText", "Unable to write: " + e.getMessage());
    }
  }

  private boolean error(String functionName, String message) {
    EventDispatcher.dispatchEvent(this, "BluetoothError", functionName, message);
    return false;
  }
}
