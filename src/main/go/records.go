// Package talroro is the SDK that the Java package talroro is a handle on: its records, the
// sessions of the LBAuth web service, the EM and GEO scanners and a one-time-password authenticator.
package talroro

import "errors"

// AUTHORIZATION_MAX_TIME is how many seconds an authorization lasts.
var AUTHORIZATION_MAX_TIME int64 = 300

type Access struct {
	ID               string `json:"id"`
	User             string `json:"user"`
	Service          string `json:"service"`
	SpecificLocation bool   `json:"specificLocation"`
	ExpirationTime   int64  `json:"expirationTime"`
}

func NewAccess(id, user, service string, specificLocation bool, expirationTime int64) *Access {
	return &Access{id, user, service, specificLocation, expirationTime}
}

func (a *Access) GetID() string             { return a.ID }
func (a *Access) GetUser() string           { return a.User }
func (a *Access) GetService() string        { return a.Service }
func (a *Access) GetSpecificLocation() bool { return a.SpecificLocation }
func (a *Access) GetExpirationTime() int64  { return a.ExpirationTime }

type Authorization struct {
	AccessID          string `json:"accessID"`
	ExternalServiceID string `json:"externalServiceID"`
	State             string `json:"state"`
	ExpirationTime    int64  `json:"expirationTime"`
}

func NewAuthorization(accessID, externalServiceID, state string, expirationTime int64) *Authorization {
	return &Authorization{accessID, externalServiceID, state, expirationTime}
}

func (a *Authorization) GetAccessID() string          { return a.AccessID }
func (a *Authorization) GetExternalServiceID() string { return a.ExternalServiceID }
func (a *Authorization) GetState() string             { return a.State }
func (a *Authorization) GetExpirationTime() int64     { return a.ExpirationTime }

type Key struct {
	KeyName string `json:"keyName"`
	KeyType string `json:"keyType"`
}

func NewKey(keyName, keyType string) *Key { return &Key{keyName, keyType} }

func (k *Key) GetKeyName() string { return k.KeyName }
func (k *Key) GetKeyType() string { return k.KeyType }

// iterator walks a list: HasNext and Next go through it once, Reset starts over.
type iterator[T any] struct {
	items []T
	next  int
}

func (i *iterator[T]) HasNext() bool { return i.next < len(i.items) }

// Next gives the next item, or the zero value past the end.
func (i *iterator[T]) Next() (item T) {
	if i.HasNext() {
		item = i.items[i.next]
		i.next++
	}
	return item
}

func (i *iterator[T]) Reset() { i.next = 0 }

type AccessIterator struct{ iterator[*Access] }

type AuthorizationIterator struct{ iterator[*Authorization] }

type KeyIterator struct{ iterator[*Key] }

type GEOSignal struct {
	Latitude   float64 `json:"latitude"`
	Longitude  float64 `json:"longitude"`
	Altitude   float64 `json:"altitude"`
	IsCreation bool    `json:"isCreation"`
}

func NewGEOSignal(latitude, longitude, altitude float64) *GEOSignal {
	return &GEOSignal{Latitude: latitude, Longitude: longitude, Altitude: altitude}
}

// Signals holds the signals of one type, each value with its bytes.
type Signals struct {
	SignalType string           `json:"type"`
	Values     map[string]int64 `json:"signals"`
}

func NewSignals(signalType string) *Signals {
	return &Signals{SignalType: signalType, Values: map[string]int64{}}
}

func (s *Signals) GetLenght() int64 { return int64(len(s.Values)) }

// SetSignal adds value, or replaces its bytes when it is there already.
func (s *Signals) SetSignal(value string, bytes int64) error {
	if value == "" {
		return errors.New("empty signal value")
	}
	s.Values[value] = bytes
	return nil
}

// NetworkSignals holds Signals by name.
type NetworkSignals map[string]*Signals

func NewNetworkSignals() *NetworkSignals { return &NetworkSignals{} }

func (n *NetworkSignals) NewSignals(newName string, newSignals *Signals) { (*n)[newName] = newSignals }

type ScanOptions struct {
	Enable         bool
	ScanIterations int64
}

type SignalScannerOptionsList struct{}

type ScannerData struct {
	Data []byte
}

type Notification struct {
	Data []byte `json:"data"`
}

type Skin struct {
	LogoUrl        string `json:"logoUrl"`
	MainColor      string `json:"mainColor"`
	SecondaryColor string `json:"secondaryColor"`
	LaunchIcon     string `json:"launchIcon"`
	NotiIcon       string `json:"notiIcon"`
	TrayIcon       string `json:"trayIcon"`
}

func (s *Skin) GetLogoUrl() string        { return s.LogoUrl }
func (s *Skin) GetMainColor() string      { return s.MainColor }
func (s *Skin) GetSecondaryColor() string { return s.SecondaryColor }
func (s *Skin) GetLaunchIcon() string     { return s.LaunchIcon }
func (s *Skin) GetNotiIcon() string       { return s.NotiIcon }
func (s *Skin) GetTrayIcon() string       { return s.TrayIcon }

type User struct {
	Email    string `json:"email"`
	UserName string `json:"userName"`
	Surname  string `json:"surname"`
}

func (u *User) GetEmail() string    { return u.Email }
func (u *User) GetUserName() string { return u.UserName }
func (u *User) GetSurname() string  { return u.Surname }

type IDSConfiguration struct {
	APIKey string `json:"apiKey"`
	Host   string `json:"host"`
}

func (i *IDSConfiguration) GetAPIKey() string { return i.APIKey }
func (i *IDSConfiguration) GetHost() string   { return i.Host }
