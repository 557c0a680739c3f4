package talroro

import (
	"bytes"
	"encoding/json"
)

type ScannerInterface interface {
	GetData(onlyUpdated bool) (*ScannerData, error)
}

type EMScannerCallback interface {
	GetNetwork() (*NetworkSignals, error)
	GetWifi() (*Signals, error)
}

type GEOScannerCallback interface {
	GetSignals() (*GEOSignal, error)
}

type ChannelCallback interface {
	OnError(e error)
	OnFinish()
}

type NotificationCallback interface {
	OnError(child error)
	OnNotification(child *Notification)
}

// lastData is what a scanner's last GetData gave.
type lastData []byte

// data gives v as JSON, or empty Data when onlyUpdated and v is what the last GetData gave.
func (l *lastData) data(onlyUpdated bool, v any) (*ScannerData, error) {
	b, err := json.Marshal(v)
	if err != nil {
		return nil, err
	}
	updated := !bytes.Equal(b, *l)
	*l = b
	if onlyUpdated && !updated {
		return &ScannerData{Data: []byte{}}, nil
	}
	return &ScannerData{Data: b}, nil
}

// EMScanner gives the network and wifi signals of its callback as ScannerData.
type EMScanner struct {
	callback EMScannerCallback
	last     lastData
}

func NewEMScanner(scannerCallback EMScannerCallback) *EMScanner {
	return &EMScanner{callback: scannerCallback}
}

func (s *EMScanner) GetData(onlyUpdated bool) (*ScannerData, error) {
	network, err := s.callback.GetNetwork()
	if err != nil {
		return nil, err
	}
	wifi, err := s.callback.GetWifi()
	if err != nil {
		return nil, err
	}
	return s.last.data(onlyUpdated, map[string]any{"network": network, "wifi": wifi})
}

// GEOScanner gives the location of its callback as ScannerData.
type GEOScanner struct {
	callback GEOScannerCallback
	last     lastData
}

func NewGEOScanner(scannerCallback GEOScannerCallback) *GEOScanner {
	return &GEOScanner{callback: scannerCallback}
}

func (s *GEOScanner) GetData(onlyUpdated bool) (*ScannerData, error) {
	signal, err := s.callback.GetSignals()
	if err != nil {
		return nil, err
	}
	return s.last.data(onlyUpdated, signal)
}

// ScannerWrapper holds a scanner.
type ScannerWrapper struct {
	scanner ScannerInterface
}

func NewScannerWrapper(scanner ScannerInterface) *ScannerWrapper {
	return &ScannerWrapper{scanner}
}
